package com.drarotra.driver.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.drarotra.driver.ChargeApp;

/**
 * Closes the app's screens: every task of the app is finished and removed.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public void finishAll() {
        ActivityManager am = (ActivityManager) ChargeApp.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
