/*
 * Connects ShareDetail's three view fields to views found under a given root, and clears them
 * again on unbind. findRequiredViewAsType looks up each id and casts the view to the field's type.
 * unbind works once; a second call throws because target is already null.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ShareDetail_ViewBinding implements Unbinder {
    private ShareDetail target;

    public ShareDetail_ViewBinding(ShareDetail target, View source) {
        this.target = target;

        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShareDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind hit the check above.
        this.target = null;

        target.num = null;
        target.listview = null;
        target.pullToRefreshLayout = null;
    }
}
