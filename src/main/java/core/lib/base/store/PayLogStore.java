package core.lib.base.store;

import android.content.SharedPreferences;

import com.drarotra.driver.ChargeApp;

/**
 * The pending payment: the log id the server gave it and the type of purchase it pays for, kept
 * until the payment result screen reads them. The set* and record calls all store the type.
 */
public class PayLogStore {

    private static SharedPreferences preferences() {
        return ChargeApp.appContext.getSharedPreferences("pay_log", 0);
    }

    public static String getLogId() {
        return preferences().getString("log_id", "");
    }

    public static void setLogId(String logId) {
        preferences().edit().putString("log_id", logId).apply();
    }

    public static void saveLogId(String logId) {
        setLogId(logId);
    }

    public static int getType() {
        return preferences().getInt("type", 0);
    }

    public static void setLogType(int type) {
        preferences().edit().putInt("type", type).apply();
    }

    public static void setPayChannel(int type) {
        setLogType(type);
    }

    public static void setForUse(int type) {
        setLogType(type);
    }

    public static void setPayFlag(int type) {
        setLogType(type);
    }

    public static void setPayFrom(int type) {
        setLogType(type);
    }

    public static void setPaySource(int type) {
        setLogType(type);
    }

    public static void record(int type) {
        setLogType(type);
    }
}
