// Stand-in for RWidgetHelper (not served by the registry): only the members this app calls.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {
    private final View view;

    public RBaseHelper(View view) {
        this.view = view;
    }

    /** Fills the view's background shape (kept if it is already a shape, so its corners stay) with the colour. */
    public RBaseHelper setBackgroundColorNormal(int color) {
        Drawable background = view.getBackground();
        GradientDrawable shape = background instanceof GradientDrawable ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(color);
        view.setBackground(shape);
        return this;
    }
}
