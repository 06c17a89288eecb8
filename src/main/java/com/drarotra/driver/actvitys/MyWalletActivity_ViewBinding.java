/*
 * Connects MyWalletActivity's fields and clicks to its layout. It finds the balance text, the
 * charge button, the recharge-record text, the deposit text and the deposit row. It attaches
 * debouncing click listeners to four views, and each one calls the activity's onViewClicked with
 * the clicked view. The clickable views are kept on this object so unbind can detach their
 * listeners. unbind nulls the activity's view fields and the kept views, and a second call throws.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View chargeView;
  private View rechargeRecordView;
  private View cashPledgeView;
  private View withdrawView;

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chargemoney, "field 'chargemoney' and method 'onViewClicked'");
    target.chargemoney = Utils.castView(view, R.id.chargemoney, "field 'chargemoney'", Button.class);
    chargeView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks that arrive in quick
    // succession, so one tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord' and method 'onViewClicked'");
    target.tvRechargeRecord = Utils.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYaMoney = Utils.findRequiredViewAsType(source, R.id.tv_ya_money, "field 'tvYaMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ya, "field 'llYa' and method 'onViewClicked'");
    target.llYa = Utils.castView(view, R.id.ll_ya, "field 'llYa'", LinearLayout.class);
    cashPledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The withdrawal row is looked up only for its click, because the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_ti_xian, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.chargemoney = null;
    target.tvRechargeRecord = null;
    target.tvYaMoney = null;
    target.llYa = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    chargeView.setOnClickListener(null);
    chargeView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
    cashPledgeView.setOnClickListener(null);
    cashPledgeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
