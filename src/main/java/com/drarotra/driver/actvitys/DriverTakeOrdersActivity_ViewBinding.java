/*
 * Wires a driver order screen's views to its activity: the constructor finds rl_show and four
 * clickable views in the given root, gives each clickable view a debouncing listener that forwards
 * to the activity's one onClick, and unbind undoes all of this once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class DriverTakeOrdersActivity_ViewBinding implements Unbinder {
  private DriverTakeOrdersActivity target;

  /**
   * These four view fields exist only so unbind can reach the clicked views and detach their
   * listeners.
   */
  private View viewNext;

  private View viewOrder;

  private View viewWheelbarrow;

  private View viewLay100;

  public DriverTakeOrdersActivity_ViewBinding(final DriverTakeOrdersActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from source, so the layout must contain all
    // five ids.
    target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'onClick'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wheelbarrow, "method 'onClick'");
    viewWheelbarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay100, "method 'onClick'");
    viewLay100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverTakeOrdersActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_show = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewWheelbarrow.setOnClickListener(null);
    viewWheelbarrow = null;
    viewLay100.setOnClickListener(null);
    viewLay100 = null;
  }
}
