/*
 * Colors an activity's status bar: the window must draw system bar backgrounds and drop
 * translucent status, or setStatusBarColor has no visible effect.
 */
package statusbar.util;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarColor {

    /**
     * Paints the status bar in the given color.
     */
    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(color);
    }
}
