/*
 * Connects ActivityPage's list view and swipe layout fields to views in an inflated layout and
 * clears them again on unbind; ActivityPage keeps the returned Unbinder and calls it in
 * onDestroyView.
 */
package com.drarotra.driver.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class ActivityPage_ViewBinding implements Unbinder {
    private ActivityPage target;

    public ActivityPage_ViewBinding(ActivityPage target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or its view has a different type.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActivityPage target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.swipeRefreshLayout = null;
    }
}
