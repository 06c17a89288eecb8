package com.drarotra.driver.common.app;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * The installed version code of this app, compared with the server's on version checks.
 */
public class AppVersionHelper {

    public static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
