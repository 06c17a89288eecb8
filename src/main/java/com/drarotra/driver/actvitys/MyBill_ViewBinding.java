/*
 * Butter Knife binding for MyBill. The constructor finds the list view and pull-to-refresh layout
 * in the given view and assigns them to the activity's fields; unbind nulls them and throws on a
 * second call.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyBill_ViewBinding implements Unbinder {
  private MyBill target;

  public MyBill_ViewBinding(MyBill target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail on the check above.
    this.target = null;

    target.listview = null;
    target.pullToRefreshLayout = null;
  }
}
