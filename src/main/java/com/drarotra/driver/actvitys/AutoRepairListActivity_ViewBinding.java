/*
 * Looks up the activity's list view and pull-to-refresh layout in the inflated layout and clears
 * them again on unbind. Utils.findRequiredViewAsType fails if either id is missing or has the
 * wrong view type.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class AutoRepairListActivity_ViewBinding implements Unbinder {
  private AutoRepairListActivity b;

  public AutoRepairListActivity_ViewBinding(AutoRepairListActivity target, View source) {
    this.b = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutoRepairListActivity target = this.b;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.b = null;

    target.listview = null;
    target.pullToRefreshLayout = null;
  }
}
