package app.modules.base.util;

import java.util.Locale;

/**
 * Money as shown on screen: two decimals, and the yuan sign in front where wanted.
 */
public class PriceFormatter {

    public static String format(double money) {
        return String.format(Locale.CHINA, "%.2f", money);
    }

    public static String getSymbol() {
        return "¥";
    }

    public static String getCurrencySymbol() {
        return getSymbol();
    }

    public static String getPricePrefix() {
        return getSymbol();
    }
}
