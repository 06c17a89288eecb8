/*
 * Splits a payment result string once, in the constructor, into its status and result values; a
 * null string leaves both null.
 */
package com.drarotra.driver.pay;

/**
 * The result string of an Alipay payment, e.g. "resultStatus={9000};memo={};result={...}".
 * resultStatus 9000 is paid, 8000 waits for confirmation, 6001 is cancelled.
 */
public class PayResult2 {
    private final String raw;
    private String resultStatus;
    private String result;

    public PayResult2(String raw) {
        this.raw = raw;
        parseResult();
    }

    public void parseResult() {
        if (raw == null) {
            return;
        }
        // Splits on ";" only where a key and "={" follow, so "resultStatus={9000};result={a;b}"
        // gives "resultStatus={9000}" and "result={a;b}", keeping the inner semicolon.
        for (String part : raw.split(";(?=\\w+=\\{)")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, open).trim();
            // Strips "={" and the last brace, giving "9000"; keys other than the two kept, such as
            // memo, are ignored.
            String value = part.substring(open + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
