/*
 * Keeps a process-wide instance that is set when the application lifecycle calls onCreate, so
 * getInstance returns null before that. The instance also carries a public location field.
 */
package com.drarotra.kuaiyun;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;

import app.lib.base.module.AppLifecycleCallback;

public class DriverApp implements AppLifecycleCallback {
    private static DriverApp instance;

    public static DriverApp getInstance() {
        return instance;
    }

    public AMapLocation location;

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onCreate(Application application) {
        instance = this;
    }
}
