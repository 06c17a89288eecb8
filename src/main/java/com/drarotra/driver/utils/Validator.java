/*
 * Checks user input: an ID number is tested first by pattern and then by checksum, and a phone
 * number is passed on to MapUtils.isPhoneNumber.
 */
package com.drarotra.driver.utils;

public class Validator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * An 18-character resident ID number whose last character matches the checksum of the first 17.
     */
    public static boolean isIdCard(String id) {
        if (id == null || !id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum modulo 11 picks the expected last character from CHECK_CODES; a
        // lowercase x is accepted because it is upper-cased first.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isPhone(String phone) {
        return MapUtils.isPhoneNumber(phone);
    }
}
