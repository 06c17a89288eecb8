/*
 * Makes a floating view follow the bg_recycler view. As that view is translated up by its own
 * height, the floating view's vertical offset and side margins move from their "init" dimensions
 * to their "collapsed" ones. layoutDependsOn stores the dependency, and onDependentViewChanged
 * reads it to apply the interpolated values.
 */
package com.drarotra.kuaiyun.ui.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drarotra.kuaiyun.DimenRes;
import com.drarotra.kuaiyun.ViewIds;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Set in layoutDependsOn; getRecycler requires that call to have happened first.
     */
    private WeakReference<View> recyclerRef;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getRecycler(){
        return recyclerRef.get();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency != null && dependency.getId() == ViewIds.bg_recycler){
            recyclerRef = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Resources res = getRecycler().getResources();
        // The factor is 1 when the dependency is not translated and 0 when it has moved by its
        // full height. For example, translationY -100 with height 400 gives 0.75.
        float factor = 1f - Math.abs(dependency.getTranslationY() / dependency.getHeight());
        float dy1 = res.getDimension(DimenRes.init_float_offset_y);
        float dy2 = res.getDimension(DimenRes.collapsed_float_offset_y);
        // Linear interpolation from the collapsed offset at factor 0 to the initial offset at
        // factor 1. With dy1 60, dy2 20 and factor 0.75, the result is 20 + 40 × 0.75 = 50.
        float dy = dy2 + (dy1 - dy2) * factor;
        child.setTranslationY(dy);

        float margin1 = res.getDimension(DimenRes.collapsed_float_margin);
        float margin2 = res.getDimension(DimenRes.init_float_margin);
        // The margin is interpolated the same way and truncated to whole pixels. Writing the
        // LayoutParams back asks for a new layout.
        int margin = (int) (margin1 + (margin2 - margin1) * factor);
        CoordinatorLayout.LayoutParams layout = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        layout.setMargins(margin, 0, margin, 0);
        child.setLayoutParams(layout);
        return true;
    }
}
