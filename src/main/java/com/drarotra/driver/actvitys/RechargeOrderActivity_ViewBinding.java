/*
 * Binds RechargeOrderActivity's list, refresh layout and bottom button from the inflated layout
 * into the activity's fields, and routes debounced clicks on that button to onViewClicked. The
 * button is looked up once, cast into pageSkipButton, and also kept here so unbind can remove its
 * listener. unbind nulls every field the constructor set, and a second call throws because target
 * is already cleared.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class RechargeOrderActivity_ViewBinding implements Unbinder {
    private RechargeOrderActivity target;

    private View pageSkipButtonView;

    public RechargeOrderActivity_ViewBinding(final RechargeOrderActivity target, View source) {
        this.target = target;

        View view;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        // One lookup serves both the field and the click handler, so a missing view fails with a
        // message naming both uses.
        view = Utils.findRequiredView(source, R.id.page_skip_button, "field 'pageSkipButton' and method 'onViewClicked'");
        target.pageSkipButton = Utils.castView(view, R.id.page_skip_button, "field 'pageSkipButton'", TextView.class);
        pageSkipButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.pullToRefreshLayout = null;
        target.pageSkipButton = null;

        pageSkipButtonView.setOnClickListener(null);
        pageSkipButtonView = null;
    }
}
