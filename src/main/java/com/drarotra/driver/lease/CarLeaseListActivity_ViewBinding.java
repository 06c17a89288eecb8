/*
 * Connects CarLeaseListActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields, then attaches debouncing click listeners to the three
 * filter tabs, all forwarding to the activity's click method. unbind reverses this by nulling the
 * activity's fields and removing the listeners; it can run only once, because target is cleared on
 * the first call.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.unit.HintSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarLeaseListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CarLeaseListActivity target;

  /**
   * The tab views are kept so that unbind can remove their listeners.
   */
  private View llSortView;

  private View llPriceView;

  private View llOtherView;

  /**
   * A missing or wrongly typed view stops binding with an error naming the field or method given
   * in the description strings.
   */
  public CarLeaseListActivity_ViewBinding(final CarLeaseListActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.hintSideBar = Utils.findRequiredViewAsType(source, R.id.hintSideBar, "field 'hintSideBar'", HintSideBar.class);
    // All three tabs call the same click method, which tells them apart by view id.
    llSortView = Utils.findRequiredView(source, R.id.ll_sort, "method 'click'");
    llSortView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    llPriceView = Utils.findRequiredView(source, R.id.ll_price, "method 'click'");
    llPriceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    llOtherView = Utils.findRequiredView(source, R.id.ll_other, "method 'click'");
    llOtherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarLeaseListActivity target = this.target;
    // Because target is cleared first, a second call fails here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.listview = null;
    target.llParent = null;
    target.tvSort = null;
    target.tvPrice = null;
    target.tvOther = null;
    target.tvStoreName = null;
    target.hintSideBar = null;

    // Removing the listeners means the tab views no longer reach the activity.
    llSortView.setOnClickListener(null);
    llSortView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
  }
}
