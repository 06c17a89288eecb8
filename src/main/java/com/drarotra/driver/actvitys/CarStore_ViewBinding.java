/*
 * Connects a CarStore to its inflated layout. The constructor looks up four views by id and
 * assigns them to the activity's fields, then routes clicks on four tiles to
 * CarStore.onViewClicked through debouncing listeners. The tile views are kept here so unbind can
 * detach their listeners and null every field, after which this binding cannot be used again.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.ui.NoScrollRecyclerView;
import com.stx.xhb.xbanner.XBanner;

public class CarStore_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that was already released.
   */
  private CarStore target;

  private View carEleView;

  private View carRepairView;

  private View carWashView;

  private View homeNearView;

  public CarStore_ViewBinding(final CarStore target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of these ids fails here instead of leaving
    // a null field for later.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.rl_car_ele, "method 'onViewClicked'");
    carEleView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_repair, "method 'onViewClicked'");
    carRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_wash, "method 'onViewClicked'");
    carWashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_near, "method 'onViewClicked'");
    homeNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarStore target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.swipeRefreshLayout = null;
    target.top = null;
    target.banner = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    carEleView.setOnClickListener(null);
    carEleView = null;
    carRepairView.setOnClickListener(null);
    carRepairView = null;
    carWashView.setOnClickListener(null);
    carWashView = null;
    homeNearView.setOnClickListener(null);
    homeNearView = null;
  }
}
