/*
 * Binds TaxiOrderActivity's list and pull-to-refresh fields to views under a source view, and
 * nulls them in unbind. The fields must be bound before setupRefresh uses pullToRefreshLayout. A
 * second unbind throws, since the target is cleared on the first.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TaxiOrderActivity_ViewBinding implements Unbinder {
  private TaxiOrderActivity target;

  public TaxiOrderActivity_ViewBinding(TaxiOrderActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaxiOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.pullToRefreshLayout = null;
  }
}
