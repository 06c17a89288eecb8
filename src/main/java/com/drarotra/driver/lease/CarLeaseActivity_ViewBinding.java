/*
 * Connects CarLeaseActivity's bound fields and click handlers to the views in its layout. The
 * constructor looks up each id in source, assigns the fields and installs click listeners, and
 * unbind reverses this once. The three radio buttons all call check, and the release layout calls
 * onClick. The four clicked views are kept in fields so that unbind can remove their listeners.
 */
package com.drarotra.driver.lease;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.stx.xhb.xbanner.XBanner;

public class CarLeaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private CarLeaseActivity target;

  private View rdo1View;

  private View rdo2View;

  private View rdo3View;

  private View releaseView;

  public CarLeaseActivity_ViewBinding(final CarLeaseActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent or has another type, so a layout missing
    // one of these views fails at bind time rather than at first use.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.rdo_1, "method 'check'");
    rdo1View = view;
    // The debouncing listener ignores a repeat click that comes before the first one has been
    // handled. A quick double tap therefore reaches check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_2, "method 'check'");
    rdo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_3, "method 'check'");
    rdo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.check(clicked);
      }
    });
    // The release layout goes to onClick, which switches on the view id and handles only
    // layout_release.
    view = Utils.findRequiredView(source, R.id.layout_release, "method 'onClick'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The array order sets the index that setCurrentTab and check rely on: rdo_1 at 0, rdo_2 at 1,
    // rdo_3 at 2. The same views were fetched above as plain Views for their listeners.
    target.rdos = Utils.arrayFilteringNull(new RadioButton[] {
        Utils.findRequiredViewAsType(source, R.id.rdo_1, "field 'rdos'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rdo_2, "field 'rdos'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rdo_3, "field 'rdos'", RadioButton.class)});
    // Same ordering for the indicators: view_rdo1 is index 0. This must stay aligned with rdos and
    // with leaseMonths - 1.
    target.viewRdos = Utils.arrayFilteringNull(new View[] { 
        Utils.findRequiredView(source, R.id.view_rdo1, "field 'viewRdos'"),
        Utils.findRequiredView(source, R.id.view_rdo2, "field 'viewRdos'"),
        Utils.findRequiredView(source, R.id.view_rdo3, "field 'viewRdos'")});
  }

  @Override
  public void unbind() {
    CarLeaseActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.banner = null;
    target.rdos = null;
    target.viewRdos = null;

    // Removing the listeners drops the references to target held by the anonymous listeners. The
    // stored view fields are then cleared too.
    rdo1View.setOnClickListener(null);
    rdo1View = null;
    rdo2View.setOnClickListener(null);
    rdo2View = null;
    rdo3View.setOnClickListener(null);
    rdo3View = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
