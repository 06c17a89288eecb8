/*
 * Holds one static instance with the activity last reported as resumed, cleared when that same
 * activity reports a pause.
 */
package com.drarotra.driver.utils;

import android.app.Activity;

/**
 * Remembers the screen in the foreground (null while none is).
 */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();
    private Activity current;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void activityResumed(Activity activity) {
        current = activity;
    }

    public void activityPaused(Activity activity) {
        // A late pause from the previous screen, arriving after the next one has resumed, leaves
        // the newer screen in place.
        if (current == activity) {
            current = null;
        }
    }
}
