package com.drarotra.driver.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Status bar look: light mode gives dark icons on a light bar.
 */
public class StatusBarUtil {

    /**
     * The app's usual bar: white, with dark icons.
     */
    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        setStatusBarLightMode(activity, true, false);
    }

    /**
     * fullScreen lets the content reach under the status bar.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light, boolean fullScreen) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = fullScreen ? flags | layout : flags & ~layout;
        decor.setSystemUiVisibility(flags);
    }
}
