/*
 * Writes debug text to logcat under one tag. print, inspect and process all pass the message on to
 * log.
 */
package app.log.json;

import android.util.Log;

import org.json.JSONObject;

/**
 * Debug output of messages and server answers to logcat.
 */
public class JsonHelper {
    private static final String TAG = "JsonHelper";

    public static void log(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void print(String message) {
        log(message);
    }

    public static void inspect(JSONObject json) {
        log(String.valueOf(json));
    }

    public static void process(JSONObject json) {
        inspect(json);
    }
}
