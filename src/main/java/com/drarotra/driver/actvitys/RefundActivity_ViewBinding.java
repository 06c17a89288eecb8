/*
 * Connects RefundActivity's annotated fields and its click handler to views under a root view. The
 * constructor finds each required view by id, casts it to the field type, and wires the three
 * clickable views to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners again. Every lookup is required, so the binding must be built after the layout is set,
 * and unbind works only once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.widgets.MClearEditText;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RefundActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View btnRefundView;

  private View rlRefundView;

  private View rlSalesReturnView;

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.iv_small_pic = Utils.findRequiredViewAsType(source, R.id.iv_small_pic, "field 'iv_small_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_refund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'iv_refund'", ImageView.class);
    target.sales_return = Utils.findRequiredViewAsType(source, R.id.sales_return, "field 'sales_return'", ImageView.class);
    target.reson = Utils.findRequiredViewAsType(source, R.id.reson, "field 'reson'", MClearEditText.class);
    target.prince = Utils.findRequiredViewAsType(source, R.id.prince, "field 'prince'", MClearEditText.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because only a click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'onViewClicked'");
    btnRefundView = view;
    // The debouncing listener drops a further click in the same frame, so a double tap can't call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can tell the three ids
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund, "method 'onViewClicked'");
    rlRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sales_return, "method 'onViewClicked'");
    rlSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_small_pic = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_price = null;
    target.iv_refund = null;
    target.sales_return = null;
    target.reson = null;
    target.prince = null;
    target.tv_max = null;
    target.recyclerView = null;

    // Detaching each listener drops the reference to the activity held by its anonymous listener
    // class.
    btnRefundView.setOnClickListener(null);
    btnRefundView = null;
    rlRefundView.setOnClickListener(null);
    rlRefundView = null;
    rlSalesReturnView.setOnClickListener(null);
    rlSalesReturnView = null;
  }
}
