/*
 * Wires LeaseDepositChargeActivity to its layout. The four view fields are filled by id lookup.
 * Eight views get debounced click listeners: six forward to the activity's onClick, and the two
 * payment rows forward to click. The views carrying listeners are kept here so unbind can detach
 * them. unbind nulls the activity's fields and throws if called a second time.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class LeaseDepositChargeActivity_ViewBinding implements Unbinder {
  private LeaseDepositChargeActivity target;

  /**
   * radio_zhi and radio_wei are stored both on the activity and here. These copies let unbind
   * remove listeners after the activity fields are already null.
   */
  private View viewRadioZhi;

  private View viewRadioWei;

  private View viewRadioWallet;

  private View viewBtnPay;

  private View viewBtnSuccess;

  private View viewTvProtocol;

  private View viewLayZhifubao;

  private View viewLayWeixin;

  public LeaseDepositChargeActivity_ViewBinding(final LeaseDepositChargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", RelativeLayout.class);
    // radio_zhi is both a field and an onClick source, so tapping it sets payType to 1 in the
    // activity.
    view = Utils.findRequiredView(source, R.id.radio_zhi, "field 'radioZhi' and method 'onClick'");
    target.radioZhi = Utils.castView(view, R.id.radio_zhi, "field 'radioZhi'", RadioButton.class);
    viewRadioZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_wei, "field 'radioWei' and method 'onClick'");
    target.radioWei = Utils.castView(view, R.id.radio_wei, "field 'radioWei'", RadioButton.class);
    viewRadioWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // radio_wallet has no activity field, so this listener is its only binding.
    view = Utils.findRequiredView(source, R.id.radio_wallet, "method 'onClick'");
    viewRadioWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_success, "method 'onClick'");
    viewBtnSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two row layouts go to click rather than onClick. click checks the matching radio button
    // as well as setting payType.
    view = Utils.findRequiredView(source, R.id.lay_zhifubao, "method 'click'");
    viewLayZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_weixin, "method 'click'");
    viewLayWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    LeaseDepositChargeActivity target = this.target;
    // The target is cleared before any field so that a second unbind throws instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSuccess = null;
    target.radioZhi = null;
    target.radioWei = null;
    target.tvDeposit = null;

    // Detaching each listener drops its reference to the activity.
    viewRadioZhi.setOnClickListener(null);
    viewRadioZhi = null;
    viewRadioWei.setOnClickListener(null);
    viewRadioWei = null;
    viewRadioWallet.setOnClickListener(null);
    viewRadioWallet = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnSuccess.setOnClickListener(null);
    viewBtnSuccess = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewLayZhifubao.setOnClickListener(null);
    viewLayZhifubao = null;
    viewLayWeixin.setOnClickListener(null);
    viewLayWeixin = null;
  }
}
