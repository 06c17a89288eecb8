/*
 * Assigns the required RecyclerView into AfterSaleListActivity.listview and clears it on unbind.
 * The target is nulled first, so a second unbind throws IllegalStateException rather than clearing
 * the field again.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
