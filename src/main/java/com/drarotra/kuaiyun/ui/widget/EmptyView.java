/*
 * A blank view that measures to the full width it is offered and to the offered height minus
 * 222dp, and that turns down every touch so events go to other views.
 */
package com.drarotra.kuaiyun.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class EmptyView extends View {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither this view nor its listeners ever
        // handle a touch, so the parent can pass it on.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The measured height is the available height minus SizeUtils.dp2px(222f).
        int height = MeasureSpec.getSize(heightMeasureSpec) - SizeUtils.dp2px(222f);
        setMeasuredDimension(width, height);
    }
}
