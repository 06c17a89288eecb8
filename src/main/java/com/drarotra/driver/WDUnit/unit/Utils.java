package com.drarotra.driver.WDUnit.unit;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Utils {

    /**
     * The items separated by "、"; empty for null or no items.
     */
    public static String joint(List<String> items) {
        return items == null ? "" : TextUtils.join("、", items);
    }

    /**
     * Calendar days from start to end, negative when end is earlier (e.g. the 3rd to the 5th is 2).
     */
    public static int countDayNum(Date start, Date end) {
        return (int) Math.round((noon(end) - noon(start)) / (24.0 * 60 * 60 * 1000));
    }

    private static long noon(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
