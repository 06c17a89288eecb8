/*
 * Connects Auth4Activity to its layout. The two account boxes go into the activity's fields, and
 * the pick_up view is kept here with a debouncing listener that calls the activity's no-argument
 * onClick. unbind, allowed once, clears both fields and removes that listener.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.widgets.MClearEditText;

public class Auth4Activity_ViewBinding implements Unbinder {
  private Auth4Activity target;

  private View pickUpView;

  public Auth4Activity_ViewBinding(final Auth4Activity target, View source) {
    this.target = target;

    View view;
    target.alipay_account = Utils.findRequiredViewAsType(source, R.id.alipay_account, "field 'alipay_account'", MClearEditText.class);
    target.alipay_account_again = Utils.findRequiredViewAsType(source, R.id.alipay_account_again, "field 'alipay_account_again'", MClearEditText.class);
    view = Utils.findRequiredView(source, R.id.pick_up, "method 'onClick'");
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, matching its @OnClick without ids.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    Auth4Activity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipay_account = null;
    target.alipay_account_again = null;

    pickUpView.setOnClickListener(null);
    pickUpView = null;
  }
}
