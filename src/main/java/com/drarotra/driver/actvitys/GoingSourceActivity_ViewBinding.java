/*
 * Connects GoingSourceActivity to its layout: lay100 is looked up as a LinearLayout, and the
 * arrive and btn_nav views get debounced click listeners. Both listeners call target.onClick,
 * which tells them apart by view id. unbind reverses this once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class GoingSourceActivity_ViewBinding implements Unbinder {
  private GoingSourceActivity target;

  private View arriveView;

  private View navButtonView;

  /**
   * Every view here is required; a missing id makes Utils throw with the quoted description.
   */
  public GoingSourceActivity_ViewBinding(final GoingSourceActivity target, View source) {
    this.target = target;

    View view;
    target.lay100 = Utils.findRequiredViewAsType(source, R.id.lay100, "field 'lay100'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.arrive, "method 'onClick'");
    arriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onClick'");
    navButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoingSourceActivity target = this.target;
    // The first unbind clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay100 = null;

    arriveView.setOnClickListener(null);
    arriveView = null;
    navButtonView.setOnClickListener(null);
    navButtonView = null;
  }
}
