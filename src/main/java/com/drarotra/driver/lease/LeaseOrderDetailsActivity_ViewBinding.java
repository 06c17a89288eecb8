/*
 * Wires the seven view fields of LeaseOrderDetailsActivity to views in a source view by ID, and
 * unbind nulls them again.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drarotra.driver.R;

public class LeaseOrderDetailsActivity_ViewBinding implements Unbinder {
  private LeaseOrderDetailsActivity target;

  public LeaseOrderDetailsActivity_ViewBinding(LeaseOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the ID is absent or the view is
    // of another type; orderNo, aMap and the coordinates are not views and are left untouched.
    target.headBaseLayout = Utils.findRequiredViewAsType(source, R.id.head_base_layout, "field 'headBaseLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaseOrderDetailsActivity target = this.target;
    // Clearing target first means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBaseLayout = null;
    target.mMapView = null;
    target.tvTitle = null;
    target.tvDay = null;
    target.tvStartTime = null;
    target.tvMoney = null;
    target.tvEndTime = null;
  }
}
