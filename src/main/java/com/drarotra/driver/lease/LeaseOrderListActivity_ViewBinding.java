/*
 * Binds the recycler view and refresh layout of LeaseOrderListActivity by ID, and clears both on
 * unbind.
 */
package com.drarotra.driver.lease;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LeaseOrderListActivity_ViewBinding implements Unbinder {
  private LeaseOrderListActivity target;

  public LeaseOrderListActivity_ViewBinding(LeaseOrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the view is missing or of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseOrderListActivity target = this.target;
    // A second unbind throws, because the target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
