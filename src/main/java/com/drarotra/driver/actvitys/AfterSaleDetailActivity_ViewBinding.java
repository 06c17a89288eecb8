/*
 * Binds the after-sale detail screen's views and its phone-row tap handler onto an
 * AfterSaleDetailActivity, and releases them again on unbind. The constructor looks up each
 * required view in the source hierarchy, assigns it into the activity's matching field, and
 * attaches a debounced listener that forwards taps to target.click. unbind nulls the stored target
 * before anything else, so a second call throws instead of clearing twice; it then clears every
 * assigned field and detaches the listener.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View phoneView;

  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.order_no_group = Utils.findRequiredViewAsType(source, R.id.order_no_group, "field 'order_no_group'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.refund_status = Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'refund_status'", TextView.class);
    target.iv_small_pic = Utils.findRequiredViewAsType(source, R.id.iv_small_pic, "field 'iv_small_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.pro_price = Utils.findRequiredViewAsType(source, R.id.pro_price, "field 'pro_price'", TextView.class);
    target.refund_sum = Utils.findRequiredViewAsType(source, R.id.refund_sum, "field 'refund_sum'", TextView.class);
    // A required lookup fails if rl_phone is absent from the layout, and the description string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'click'");
    phoneView = view;
    // The debouncing base class filters rapid repeated taps before doClick runs, so click is not
    // triggered several times by one burst of touches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled phoneView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_time = null;
    target.refund_reason = null;
    target.apply_time = null;
    target.order_no_group = null;
    target.tel = null;
    target.store_name = null;
    target.refund_status = null;
    target.iv_small_pic = null;
    target.tv_title = null;
    target.tv_type = null;
    target.pro_price = null;
    target.refund_sum = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which
    // captures target.
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
