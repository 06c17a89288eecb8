/*
 * Wires the toolbar skip button of OrderListActivity to its onViewClicked method through a
 * debouncing click listener, and removes that listener on unbind. The button view is kept so
 * unbind can detach it. A second unbind throws.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View viewPageSkipButton;

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.page_skip_button, "method 'onViewClicked'");
    viewPageSkipButton = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap opens the
    // after-sale screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewPageSkipButton.setOnClickListener(null);
    viewPageSkipButton = null;
  }
}
