/*
 * Finds the list view and the swipe-refresh layout in a MyInvest screen's view tree and stores
 * them on its fields. unbind clears both fields, and a second unbind throws because the target is
 * already null.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MyInvest_ViewBinding implements Unbinder {
  private MyInvest target;

  public MyInvest_ViewBinding(MyInvest target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInvest target = this.target;
    // A null target means unbind has already run, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
