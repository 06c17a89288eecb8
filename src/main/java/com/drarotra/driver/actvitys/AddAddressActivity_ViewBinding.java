/*
 * Connects AddAddressActivity's fields to views in an inflated layout and sends clicks on four of
 * them to its onClick. The constructor looks up each view by id and casts it to the field's type.
 * For clickable views it keeps a reference so that unbind can later detach the listener. unbind
 * must run at most once: it clears the target's fields and every listener, and a second call
 * throws IllegalStateException.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.widgets.MClearEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View viewIvDef;

  private View viewTvDelete;

  private View viewRlRegion;

  private View viewPageSkipButton;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, so the layout must contain every
    // id used here; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_def, "field 'iv_def' and method 'onClick'");
    target.iv_def = Utils.castView(view, R.id.iv_def, "field 'iv_def'", ImageView.class);
    viewIvDef = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", MClearEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", MClearEditText.class);
    target.t_region = Utils.findRequiredViewAsType(source, R.id.t_region, "field 't_region'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rl_region' and method 'onClick'");
    target.rl_region = Utils.castView(view, R.id.rl_region, "field 'rl_region'", RelativeLayout.class);
    viewRlRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // page_skip_button has no field in the activity; only the view is kept, so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.page_skip_button, "method 'onClick'");
    viewPageSkipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_def = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.t_region = null;
    target.tv_delete = null;
    target.rl_region = null;

    viewIvDef.setOnClickListener(null);
    viewIvDef = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewRlRegion.setOnClickListener(null);
    viewRlRegion = null;
    viewPageSkipButton.setOnClickListener(null);
    viewPageSkipButton = null;
  }
}
