/*
 * Binds the pay screen's views to a CarLeasePayActivity and routes their clicks to it. The
 * constructor looks up each required view in the source view. Views the target keeps as fields are
 * cast into those fields. Every clickable view gets a debouncing listener that calls
 * target.onClick, except the two payment layouts, which call target.click. The clickable views are
 * also kept here so that unbind can detach their listeners and clear both the target's fields and
 * its own.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class CarLeasePayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared,
   * which is how a second unbind call is detected.
   */
  private CarLeasePayActivity target;

  /**
   * Each of these view fields records a view that received a click listener, so unbind can remove
   * it; for radio_wallet, tv_pay, btn_success and the two payment layouts this is the only
   * reference, since the target has no field for them.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View radioZhiView;

  private View radioWeiView;

  private View radioWalletView;

  private View tvPayView;

  private View btnSuccessView;

  private View layZhifubaoView;

  private View layWeixinView;

  public CarLeasePayActivity_ViewBinding(final CarLeasePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from the layout; the quoted
    // text names the field and method in that error, so a missing view is reported at bind time
    // rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs, so one tap triggers a
    // single target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are assigned to target fields only, with no listener, so there is nothing to
    // record for unbind.
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", RelativeLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarnName = Utils.findRequiredViewAsType(source, R.id.tv_carn_name, "field 'tvCarnName'", TextView.class);
    target.tvCarDesc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'tvCarDesc'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_zhi, "field 'radioZhi' and method 'onClick'");
    target.radioZhi = Utils.castView(view, R.id.radio_zhi, "field 'radioZhi'", RadioButton.class);
    radioZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_wei, "field 'radioWei' and method 'onClick'");
    target.radioWei = Utils.castView(view, R.id.radio_wei, "field 'radioWei'", RadioButton.class);
    radioWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // radio_wallet is bound for its click alone; unlike radioZhi and radioWei, no typed field is
    // set on the target.
    view = Utils.findRequiredView(source, R.id.radio_wallet, "method 'onClick'");
    radioWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_success, "method 'onClick'");
    btnSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both payment layouts go to target.click instead of target.onClick, so the activity handles
    // them in a separate method.
    view = Utils.findRequiredView(source, R.id.lay_zhifubao, "method 'click'");
    layZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weixin, "method 'click'");
    layWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarLeasePayActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are touched, so the binding no longer refers to the
    // activity once the method finishes.
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.layoutSuccess = null;
    target.ivCar = null;
    target.tvCarnName = null;
    target.tvCarDesc = null;
    target.tvCarMoney = null;
    target.tvTotalPrice = null;
    target.radioZhi = null;
    target.radioWei = null;

    // Detaching each listener drops the anonymous listener that captures the target, then the
    // stored view reference is cleared too.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    radioZhiView.setOnClickListener(null);
    radioZhiView = null;
    radioWeiView.setOnClickListener(null);
    radioWeiView = null;
    radioWalletView.setOnClickListener(null);
    radioWalletView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    btnSuccessView.setOnClickListener(null);
    btnSuccessView = null;
    layZhifubaoView.setOnClickListener(null);
    layZhifubaoView = null;
    layWeixinView.setOnClickListener(null);
    layWeixinView = null;
  }
}
