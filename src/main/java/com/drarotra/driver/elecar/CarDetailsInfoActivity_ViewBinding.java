/*
 * Binds CarDetailsInfoActivity's two view fields from the inflated layout and clears them again.
 * The constructor fails if either id is missing or has the wrong view type. unbind nulls the
 * fields and may run only once.
 */
package com.drarotra.driver.elecar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class CarDetailsInfoActivity_ViewBinding implements Unbinder {
  private CarDetailsInfoActivity target;

  public CarDetailsInfoActivity_ViewBinding(CarDetailsInfoActivity target, View source) {
    this.target = target;

    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarDetailsInfoActivity target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNumber = null;
    target.rv = null;
  }
}
