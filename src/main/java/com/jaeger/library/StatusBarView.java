/*
 * Plain View subclass adding no behavior; its two-argument constructor lets XML layouts inflate
 * it.
 */
package com.jaeger.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义沉浸式状态栏View
 */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
