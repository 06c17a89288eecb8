/*
 * Connects StoreDetailActivity's four header fields to views found under a source view, and clears
 * them again in unbind. The target is held until unbind, and its null value marks the binding as
 * cleared.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.store_no = Utils.findRequiredViewAsType(source, R.id.store_no, "field 'store_no'", TextView.class);
    target.btn_hot = Utils.findRequiredViewAsType(source, R.id.btn_hot, "field 'btn_hot'", Button.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_store = null;
    target.store_name = null;
    target.store_no = null;
    target.btn_hot = null;
  }
}
