/*
 * Binds the withdraw screen's views and click handlers to a WithdrawDepositActivity. The
 * constructor fills et_price, radioZhi and all_price from the source view. Clicks on radio_zhi and
 * btn_withdraw both go to target.onClick. It keeps those two views so that unbind can detach their
 * listeners, and unbind clears the bound fields.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View radioZhiView;

  private View btnWithdrawView;

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    // The radio view serves as both a bound field and a click source. ButterKnife's debouncing
    // listener drops repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.radio_zhi, "field 'radioZhi' and method 'onClick'");
    target.radioZhi = Utils.castView(view, R.id.radio_zhi, "field 'radioZhi'", RadioButton.class);
    radioZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.all_price = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'all_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onClick'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // target is nulled before the fields are cleared, so any second call to unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_price = null;
    target.radioZhi = null;
    target.all_price = null;

    radioZhiView.setOnClickListener(null);
    radioZhiView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
