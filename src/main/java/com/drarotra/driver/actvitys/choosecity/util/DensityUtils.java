/*
 * Converts dp to pixels; for example, 10 dp at density 1.5 gives 15 px.
 */
package com.drarotra.driver.actvitys.choosecity.util;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
