/*
 * Binds MyWallet's balance text and charge button from the layout, and routes a debounced click on
 * the button to onViewClicked with no arguments. unbind clears both fields, detaches the listener
 * and throws if called twice.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MyWallet_ViewBinding implements Unbinder {
  private MyWallet target;

  private View chargeView;

  public MyWallet_ViewBinding(final MyWallet target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chargemoney, "field 'chargemoney' and method 'onViewClicked'");
    target.chargemoney = Utils.castView(view, R.id.chargemoney, "field 'chargemoney'", Button.class);
    // Kept so unbind can remove the listener, which refers to the activity.
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.chargemoney = null;

    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
