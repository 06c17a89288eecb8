/*
 * Attaches debounced click listeners to the dialog's cancel and confirm views, both forwarding to
 * the fragment's onClick. unbind removes them, and a second unbind throws.
 */
package com.drarotra.driver.lease;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class LeaseIdentityDialogFrag_ViewBinding implements Unbinder {
  private LeaseIdentityDialogFrag target;

  private View viewTvCancel;

  private View viewTvConfirm;

  public LeaseIdentityDialogFrag_ViewBinding(final LeaseIdentityDialogFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is kept, since there are no fragment view fields to clear, only the
    // two listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
