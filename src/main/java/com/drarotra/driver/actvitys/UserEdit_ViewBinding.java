/*
 * Connects UserEdit's annotated fields to views found inside the given source view. Clicks on the
 * avatar area go to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and a second call throws IllegalStateException.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserEdit_ViewBinding implements Unbinder {
  private UserEdit target;

  private View imglayView;

  public UserEdit_ViewBinding(UserEdit target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.userimg = Utils.findRequiredViewAsType(source, R.id.userimg, "field 'userimg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.imglay, "field 'imglay' and method 'onViewClicked'");
    target.imglay = Utils.castView(view, R.id.imglay, "field 'imglay'", RelativeLayout.class);
    // The avatar-area view is kept so unbind can detach its click listener later.
    imglayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any repeat call fail the check above instead of
    // touching views that were already released.
    this.target = null;

    target.account = null;
    target.mPhone = null;
    target.userimg = null;
    target.imglay = null;

    imglayView.setOnClickListener(null);
    imglayView = null;
  }
}
