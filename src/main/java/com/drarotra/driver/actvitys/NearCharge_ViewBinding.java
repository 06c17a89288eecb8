/*
 * Finds the list view and the swipe-refresh layout in a NearCharge screen's view tree and stores
 * them on its fields. unbind clears both fields and throws if it is called a second time.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class NearCharge_ViewBinding implements Unbinder {
  private NearCharge target;

  public NearCharge_ViewBinding(NearCharge target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearCharge target = this.target;
    // A null target means unbind has already run, so the repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.swipeRefreshLayout = null;
  }
}
