/*
 * Registers one lifecycle callback on the Application. It adds each activity to ActivityStack when
 * created and removes it when destroyed. It must run before the first activity is created, or that
 * activity is never tracked.
 */
package lib.support.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.module.base.util.ActivityStack;

/**
 * Keeps ActivityStack in step with the activities that are alive, so finishAll can close them.
 */
public class StartupHelper {

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added at creation, so an activity is tracked even before it becomes visible.
                ActivityStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removed on destroy, so finishAll does not reach activities that are already
                // gone.
                ActivityStack.remove(activity);
            }

            // The remaining lifecycle events are ignored.
            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
