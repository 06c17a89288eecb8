/*
 * Butter Knife binding for MyBuildeStation. The constructor assigns the list view and
 * swipe-refresh layout, found by id in the given view, to the activity's fields. unbind nulls them
 * and throws if it is called twice.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MyBuildeStation_ViewBinding implements Unbinder {
  private MyBuildeStation target;

  public MyBuildeStation_ViewBinding(MyBuildeStation target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBuildeStation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
