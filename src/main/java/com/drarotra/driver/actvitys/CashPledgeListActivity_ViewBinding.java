/*
 * Assigns the refresh layout and recycler view of a CashPledgeListActivity from its inflated
 * layout, failing if either id is missing; unbind clears both fields and can run only once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CashPledgeListActivity_ViewBinding implements Unbinder {
  private CashPledgeListActivity target;

  public CashPledgeListActivity_ViewBinding(CashPledgeListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CashPledgeListActivity target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
