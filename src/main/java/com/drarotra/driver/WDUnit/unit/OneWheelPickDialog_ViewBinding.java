/*
 * Connects the one-wheel dialog's title and wheel fields, and its click method, to the inflated
 * layout, and releases them on unbind. The cancel and finish rows both call the same click method,
 * which tells them apart by view id.
 */
package com.drarotra.driver.WDUnit.unit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.drarotra.driver.R;

public class OneWheelPickDialog_ViewBinding implements Unbinder {
    private OneWheelPickDialog target;

    private View cancelView;

    private View finishView;

    public OneWheelPickDialog_ViewBinding(OneWheelPickDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Fails with the given description if the layout lacks the id or the view is not a
        // WheelPicker.
        target.wp = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wp'", WheelPicker.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'click'");
        cancelView = view;
        // The debouncing listener ignores a repeat click that comes in quick succession, so finish
        // cannot report twice from one fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_finish, "method 'click'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        OneWheelPickDialog target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wp = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
