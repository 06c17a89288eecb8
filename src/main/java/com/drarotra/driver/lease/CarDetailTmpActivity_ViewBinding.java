/*
 * Wires CarDetailTmpActivity to its layout: the constructor looks up the banner and three
 * clickable views in source and attaches debounced listeners that call the activity's annotated
 * methods, and unbind detaches all of them.
 */
package com.drarotra.driver.lease;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.stx.xhb.xbanner.XBanner;

public class CarDetailTmpActivity_ViewBinding implements Unbinder {
    private CarDetailTmpActivity target;

    private View pageSkipView;
    private View cancelView;
    private View confirmView;

    public CarDetailTmpActivity_ViewBinding(final CarDetailTmpActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, using the quoted description to
        // name the field or method that needed it.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        pageSkipView = Utils.findRequiredView(source, R.id.page_skip_img, "method 'onViewClicked'");
        pageSkipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Cancel and confirm both call the same onClick, which branches on the clicked view's id.
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarDetailTmpActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;

        pageSkipView.setOnClickListener(null);
        pageSkipView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
