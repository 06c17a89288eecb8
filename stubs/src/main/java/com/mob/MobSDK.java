// Stand-in for MobTech ShareSDK / MobSDK (not served; sharing goes through outside servers): only the members this app calls.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Boolean policyGranted;

    /** The SDK finds the application by itself (its content provider starts with the app). */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
