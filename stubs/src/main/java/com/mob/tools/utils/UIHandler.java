// Stand-in for MobTech ShareSDK / MobSDK (not served; sharing goes through outside servers): only the members this app calls.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Hands the message to the callback on the main thread. */
    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        final Message m = Message.obtain(msg);
        return MAIN.post(() -> { if (callback != null) callback.handleMessage(m); });
    }
}
