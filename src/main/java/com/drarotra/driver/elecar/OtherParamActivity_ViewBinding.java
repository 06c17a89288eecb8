/*
 * Wires OtherParamActivity's views and click handlers to a layout root: the constructor finds each
 * required view by id, casts it, stores it in the activity's fields, and attaches debounced click
 * listeners that forward to chooseBs and click. It keeps the two clickable views so unbind can
 * detach their listeners, then clears every field it set and drops the activity reference.
 * Construction must happen before the activity touches any bound field, and unbind may run only
 * once.
 */
package com.drarotra.driver.elecar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class OtherParamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private OtherParamActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached; the activity's tvBs field is
   * cleared separately.
   */
  private View viewTvBs;

  private View viewBtConfirm;

  /**
   * Each required lookup fails with an exception naming the field when the id is absent from
   * source, so a layout missing any of these ids stops binding at the first gap rather than
   * leaving a null field.
   */
  public OtherParamActivity_ViewBinding(final OtherParamActivity target, View source) {
    this.target = target;

    View view;
    target.etL = Utils.findRequiredViewAsType(source, R.id.et_l, "field 'etL'", EditText.class);
    target.etW = Utils.findRequiredViewAsType(source, R.id.et_w, "field 'etW'", EditText.class);
    target.etH = Utils.findRequiredViewAsType(source, R.id.et_h, "field 'etH'", EditText.class);
    target.etMaxSpeed = Utils.findRequiredViewAsType(source, R.id.et_max_speed, "field 'etMaxSpeed'", EditText.class);
    target.etQg = Utils.findRequiredViewAsType(source, R.id.et_qg, "field 'etQg'", EditText.class);
    target.etBqg = Utils.findRequiredViewAsType(source, R.id.et_bqg, "field 'etBqg'", EditText.class);
    target.etWb = Utils.findRequiredViewAsType(source, R.id.et_wb, "field 'etWb'", EditText.class);
    target.etFg = Utils.findRequiredViewAsType(source, R.id.et_fg, "field 'etFg'", EditText.class);
    target.etTr = Utils.findRequiredViewAsType(source, R.id.et_tr, "field 'etTr'", EditText.class);
    // tv_bs is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and kept in viewTvBs for the listener.
    view = Utils.findRequiredView(source, R.id.tv_bs, "field 'tvBs' and method 'chooseBs'");
    target.tvBs = Utils.castView(view, R.id.tv_bs, "field 'tvBs'", TextView.class);
    viewTvBs = view;
    // The debouncing listener ignores further clicks that arrive before the earlier one has been
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseBs();
      }
    });
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    target.etVlc = Utils.findRequiredViewAsType(source, R.id.et_vlc, "field 'etVlc'", EditText.class);
    target.etGp = Utils.findRequiredViewAsType(source, R.id.et_gp, "field 'etGp'", EditText.class);
    target.etCs = Utils.findRequiredViewAsType(source, R.id.et_cs, "field 'etCs'", EditText.class);
    target.etSm = Utils.findRequiredViewAsType(source, R.id.et_sm, "field 'etSm'", EditText.class);
    target.etAi = Utils.findRequiredViewAsType(source, R.id.et_ai, "field 'etAi'", EditText.class);
    target.llSecondCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_second_car_info, "field 'llSecondCarInfo'", LinearLayout.class);
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", EditText.class);
    target.etModuleNumber = Utils.findRequiredViewAsType(source, R.id.et_module_number, "field 'etModuleNumber'", EditText.class);
    target.etMillion = Utils.findRequiredViewAsType(source, R.id.et_million, "field 'etMillion'", EditText.class);
    target.etFastRechargeTime = Utils.findRequiredViewAsType(source, R.id.et_fast_recharge_time, "field 'etFastRechargeTime'", EditText.class);
    target.etSlowRechargeTime = Utils.findRequiredViewAsType(source, R.id.et_slow_recharge_time, "field 'etSlowRechargeTime'", EditText.class);
    target.etMaxPower = Utils.findRequiredViewAsType(source, R.id.et_max_power, "field 'etMaxPower'", EditText.class);
    target.etMinClearance = Utils.findRequiredViewAsType(source, R.id.et_min_clearance, "field 'etMinClearance'", EditText.class);
    target.etCarWeight = Utils.findRequiredViewAsType(source, R.id.et_car_weight, "field 'etCarWeight'", EditText.class);
    // bt_confirm has no field, only a handler, so it is looked up solely to attach the listener
    // that reaches submit through click.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'click'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
  }

  /**
   * Reads the target into a local and nulls the member first, so a second call throws instead of
   * clearing again; then it nulls every bound field and detaches both listeners, leaving the
   * activity holding no view references.
   */
  @Override
  public void unbind() {
    OtherParamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etL = null;
    target.etW = null;
    target.etH = null;
    target.etMaxSpeed = null;
    target.etQg = null;
    target.etBqg = null;
    target.etWb = null;
    target.etFg = null;
    target.etTr = null;
    target.tvBs = null;
    target.etSn = null;
    target.etVlc = null;
    target.etGp = null;
    target.etCs = null;
    target.etSm = null;
    target.etAi = null;
    target.llSecondCarInfo = null;
    target.etFactory = null;
    target.etModuleNumber = null;
    target.etMillion = null;
    target.etFastRechargeTime = null;
    target.etSlowRechargeTime = null;
    target.etMaxPower = null;
    target.etMinClearance = null;
    target.etCarWeight = null;

    // The listeners capture the constructor's target parameter, not the cleared member, so they
    // must be detached here or a later click would still call into the activity after its fields
    // were nulled.
    viewTvBs.setOnClickListener(null);
    viewTvBs = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
