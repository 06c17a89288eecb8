package com.drarotra.driver.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens kept open around a socket session: added when the socket starts, the latest one
 * taken off again, and all of them finished together.
 */
public class ActivityUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Takes off the screen added last.
     */
    public static void removeActivity() {
        if (!activities.isEmpty()) {
            activities.remove(activities.size() - 1);
        }
    }

    public static void init(Activity activity) {
        addActivity(activity);
    }

    public static void release() {
        removeActivity();
    }

    public static void attach(Activity activity) {
        addActivity(activity);
    }

    public static void detach() {
        removeActivity();
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
