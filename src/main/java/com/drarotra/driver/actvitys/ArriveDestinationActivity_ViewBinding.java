/*
 * Wires ArriveDestinationActivity's annotated fields to views found in the source hierarchy, and
 * routes btn_go_on taps to target.onClick through a debounced listener. Every lookup is required,
 * so a layout missing any of these ids fails during construction instead of leaving a null field.
 * unbind reverses this work: it rejects a second call, clears the ten view fields, and detaches
 * and drops the button listener.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArriveDestinationActivity_ViewBinding implements Unbinder {
  private ArriveDestinationActivity target;

  /**
   * Kept so that unbind can detach the listener from this same button.
   */
  private View goOnView;

  public ArriveDestinationActivity_ViewBinding(final ArriveDestinationActivity target, View source) {
    this.target = target;

    View view;
    target.lay100 = Utils.findRequiredViewAsType(source, R.id.lay100, "field 'lay100'", LinearLayout.class);
    // The typed lookup checks the found view against CircleImageView, so a view of a different
    // class under this id fails here.
    target.iv_drivers = Utils.findRequiredViewAsType(source, R.id.iv_drivers, "field 'iv_drivers'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_start_step_price = Utils.findRequiredViewAsType(source, R.id.tv_start_step_price, "field 'tv_start_step_price'", TextView.class);
    target.tv_mileage_price = Utils.findRequiredViewAsType(source, R.id.tv_mileage_price, "field 'tv_mileage_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_on, "method 'onClick'");
    goOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArriveDestinationActivity target = this.target;
    // A second unbind would otherwise reach goOnView after it has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay100 = null;
    target.iv_drivers = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_info = null;
    target.tv_start_address = null;
    target.tv_end_address = null;
    target.tv_price = null;
    target.tv_start_step_price = null;
    target.tv_mileage_price = null;

    // Removing the listener breaks the button's reference to the anonymous listener that captures
    // the activity.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
