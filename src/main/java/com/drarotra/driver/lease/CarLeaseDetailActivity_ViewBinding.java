/*
 * Binds CarLeaseDetailActivity's views from the given root into the activity's fields and routes
 * clicks on four views to its onViewClicked. unbind undoes both steps: it clears the fields,
 * removes the click listeners and drops the activity reference. It may run only once per binding.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.stx.xhb.xbanner.XBanner;

public class CarLeaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the binding as cleared.
   */
  private CarLeaseDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewIvBack;
  private View viewBtCancel;
  private View viewBtUseNow;
  private View viewIvShare;

  public CarLeaseDetailActivity_ViewBinding(final CarLeaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all four views. doClick passes the tapped view on, so onViewClicked must
    // tell the views apart by id.
    DebouncingOnClickListener onViewClickedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup throws if the id is missing or the view is not of the given type, and names the
    // field from the quoted text. Every id here must therefore exist in the layout the activity
    // uses.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv14, "field 'tv14'", TextView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv15, "field 'tv15'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv17, "field 'tv17'", TextView.class);
    target.tv19 = Utils.findRequiredViewAsType(source, R.id.tv19, "field 'tv19'", TextView.class);
    target.tv20 = Utils.findRequiredViewAsType(source, R.id.tv20, "field 'tv20'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.ll_tv9 = Utils.findRequiredViewAsType(source, R.id.ll_tv9, "field 'll_tv9'", LinearLayout.class);
    // The same lookup without a type check. The quoted text names onViewClicked in the error if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    viewBtCancel = view;
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.bt_use_now, "method 'onViewClicked'");
    viewBtUseNow = view;
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(onViewClickedListener);
  }

  @Override
  public void unbind() {
    CarLeaseDetailActivity target = this.target;
    // A second unbind fails here instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the activity must not use them after unbind.
    target.banner = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;
    target.tv15 = null;
    target.tv16 = null;
    target.tv17 = null;
    target.tv19 = null;
    target.tv20 = null;
    target.ivStore = null;
    target.ll_tv9 = null;

    // Removing each listener stops taps from calling into the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewBtUseNow.setOnClickListener(null);
    viewBtUseNow = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
