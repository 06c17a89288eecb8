/*
 * Connects CarDetailActivity to its layout. It assigns the banner view to the activity and makes
 * the share image and buy button call onViewClicked and onBtnClick. unbind reverses this and may
 * run only once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.stx.xhb.xbanner.XBanner;

public class CarDetailActivity_ViewBinding implements Unbinder {
    private CarDetailActivity target;

    private View pageSkipView;
    private View buyButtonView;

    /**
     * A lookup throws, naming the field or method, if its id is absent from source;
     * DebouncingOnClickListener drops clicks that follow another too quickly.
     */
    public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        view = Utils.findRequiredView(source, R.id.page_skip_img, "method 'onViewClicked'");
        pageSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onBtnClick'");
        buyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CarDetailActivity target = this.target;
        // A second call finds target null and throws; clearing the listeners and references
        // releases the activity and its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;

        pageSkipView.setOnClickListener(null);
        pageSkipView = null;
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
    }
}
