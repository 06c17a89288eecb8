/*
 * Binds a CommunityPage's list view and pull-to-refresh layout to its fields, and gives its back
 * and publish views debounced click listeners that call back() and onViewClicked(). The
 * constructor does all the binding, and unbind reverses it. The two click views are kept in fields
 * only so that unbind can remove their listeners.
 */
package com.drarotra.driver.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CommunityPage_ViewBinding implements Unbinder {
  private CommunityPage target;

  private View backView;

  private View publishView;

  public CommunityPage_ViewBinding(final CommunityPage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id. The quoted text names the field or
    // method in that error, so the layout must contain all four ids.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityPage target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.pullToRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
