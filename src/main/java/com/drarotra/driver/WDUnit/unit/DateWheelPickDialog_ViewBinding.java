/*
 * Connects the date dialog's title and wheel fields, and its click method, to the inflated layout,
 * and removes those links on unbind. The constructor looks up the title text and three wheels by
 * id and assigns them directly into the dialog's package-private fields. It then routes clicks on
 * the cancel and finish rows to the dialog's click method, which tells them apart by view id.
 */
package com.drarotra.driver.WDUnit.unit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.drarotra.driver.R;

public class DateWheelPickDialog_ViewBinding implements Unbinder {
    private DateWheelPickDialog target;

    private View cancelView;

    private View finishView;

    public DateWheelPickDialog_ViewBinding(DateWheelPickDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing from the
        // layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wyp = Utils.findRequiredViewAsType(source, R.id.wyp, "field 'wyp'", WheelYearPicker.class);
        target.wmp = Utils.findRequiredViewAsType(source, R.id.wmp, "field 'wmp'", WheelMonthPicker.class);
        target.wdp = Utils.findRequiredViewAsType(source, R.id.wdp, "field 'wdp'", WheelDayPicker.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'click'");
        cancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one fast
        // double tap does not run click twice.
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
        DateWheelPickDialog target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wyp = null;
        target.wmp = null;
        target.wdp = null;

        // Removing the listeners stops the rows from calling back into a dialog whose fields are
        // now null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
