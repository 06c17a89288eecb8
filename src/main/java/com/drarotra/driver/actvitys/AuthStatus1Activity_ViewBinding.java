/*
 * Connects AuthStatus1Activity to its layout. Five status views go into the activity's fields. The
 * driver and car rows are stored both there and here, each with a debouncing listener that
 * forwards the clicked view to onClick(View). unbind, which may run once, nulls all seven activity
 * fields and then removes both listeners.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class AuthStatus1Activity_ViewBinding implements Unbinder {
  private AuthStatus1Activity target;

  /**
   * Kept so unbind can still reach the row to remove its listener after the activity's rl_driver
   * field is nulled.
   */
  private View driverView;

  private View carView;

  public AuthStatus1Activity_ViewBinding(final AuthStatus1Activity target, View source) {
    this.target = target;

    View view;
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_driver_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_driver_auth_status, "field 'tv_driver_auth_status'", TextView.class);
    target.tv_car_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_car_auth_status, "field 'tv_car_auth_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_driver, "field 'rl_driver' and method 'onClick'");
    // One lookup serves both the field and the click target; castView throws if the row is not a
    // RelativeLayout.
    target.rl_driver = Utils.castView(view, R.id.rl_driver, "field 'rl_driver'", RelativeLayout.class);
    driverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows call the same method, and the activity's switch on view id tells the driver
        // row from the car row.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
    target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthStatus1Activity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
    target.tv_auth_status = null;
    target.tv_attention = null;
    target.tv_driver_auth_status = null;
    target.tv_car_auth_status = null;
    target.rl_driver = null;
    target.rl_car = null;

    // Both references are non-null here, since the constructor throws if either row lookup fails.
    driverView.setOnClickListener(null);
    driverView = null;
    carView.setOnClickListener(null);
    carView = null;
  }
}
