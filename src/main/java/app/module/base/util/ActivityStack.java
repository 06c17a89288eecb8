/*
 * Holds a static list of activities in the order they were added. It is used to finish every one
 * of them at once.
 */
package app.module.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first. StartupHelper adds and removes them.
 */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        // ArrayList accepts duplicates, so adding the same activity twice leaves two entries.
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        // Only the first matching entry is removed.
        activities.remove(activity);
    }

    public static void finishAll() {
        // The loop runs over a copy, so an activity that removes itself while finishing does not
        // cause a ConcurrentModificationException. Activities that are already finishing are
        // skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void clear() {
        // Drops every entry without finishing any activity.
        activities.clear();
    }
}
