/*
 * Keeps process-wide static state: a pending order number, a ready-to-pay flag, a long time value,
 * a status-bar colour string and an update flag. Every accessor reads or writes the shared static
 * field directly with no locking, so all callers see the same values until the process ends.
 */
package com.drarotra.driver.mode;

public class OrderManager {

    private static String ready_no;  //订单号
    private static boolean ready_pay;//准备支付
    private static long time;
    /**
     * Starts non-null with this colour string, unlike the other fields.
     */
    private static String systembarcolor = "#e23456"; //通知栏颜色

    private static boolean Update;

    public static String getReady_no() {
        return ready_no;
    }

    public static boolean isReady_pay() {
        return ready_pay;
    }

    public static void setReady_no(String ready_no) {
        OrderManager.ready_no = ready_no;
    }

    public static void setReady_pay(boolean ready_pay) {
        OrderManager.ready_pay = ready_pay;
    }

    public static long getTime() {
        return time;
    }

    public static void setTime(long time) {
        OrderManager.time = time;
    }

    public static String getSystembarcolor() {
        return systembarcolor;
    }

    public static void setSystembarcolor(String systembarcolor) {
        OrderManager.systembarcolor = systembarcolor;
    }

    public static boolean isUpdate() {
        return Update;
    }

    public static void setUpdate(boolean update) {
        Update = update;
    }
}
