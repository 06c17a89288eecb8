/*
 * Binds UncertifiedActivity's tv_reason field and routes pick_up taps to its onClick through a
 * debouncing listener. The pick_up view is kept so unbind can detach that listener. unbind also
 * clears the target, which makes a second call throw.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class UncertifiedActivity_ViewBinding implements Unbinder {
  private UncertifiedActivity target;

  private View pickUpView;

  public UncertifiedActivity_ViewBinding(final UncertifiedActivity target, View source) {
    this.target = target;

    View view;
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // Throws if the layout has no pick_up view; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.pick_up, "method 'onClick'");
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UncertifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason = null;

    // Removing the listener drops its captured reference to the activity.
    pickUpView.setOnClickListener(null);
    pickUpView = null;
  }
}
