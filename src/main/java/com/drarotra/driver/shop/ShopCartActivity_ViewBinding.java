/*
 * Finds the pull-to-refresh view in the given root and assigns it to the activity's field; unbind
 * clears the field and can run only once.
 */
package com.drarotra.driver.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    // Throws if the root has no such view or it has another type, so the layout must contain it.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLayout = null;
  }
}
