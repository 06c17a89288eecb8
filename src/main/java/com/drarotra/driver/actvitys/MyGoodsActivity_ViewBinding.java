/*
 * Butter Knife binding for MyGoodsActivity. The constructor assigns the RecyclerView with id rv
 * from the given view. unbind nulls it and throws if called twice.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class MyGoodsActivity_ViewBinding implements Unbinder {
  private MyGoodsActivity target;

  public MyGoodsActivity_ViewBinding(MyGoodsActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.rv = null;
  }
}
