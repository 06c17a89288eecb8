/*
 * Binds WashCarList's list view and pull-to-refresh layout to its fields by id and clears both in
 * unbind, with no click handlers. A lookup throws if a view is missing or has another type.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class WashCarList_ViewBinding implements Unbinder {
    private WashCarList target;

    public WashCarList_ViewBinding(WashCarList target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WashCarList target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.pullToRefreshLayout = null;
    }
}
