/*
 * Connects StationList's annotated fields and its onClick handler to the views of an inflated
 * layout, and can undo this. The constructor looks up each required view by id, assigns it into
 * the activity's fields, and attaches click listeners that forward to StationList.onClick. It
 * keeps those views so unbind can detach them. unbind works once; it clears the target, fields and
 * listeners.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StationList_ViewBinding implements Unbinder {
  private StationList target;

  /**
   * Hold rdo_1, rdo_2, rdo_3, seacher and tv_cancel so unbind can remove their listeners.
   */
  private View view1, view2, view3, view4, view5;

  public StationList_ViewBinding(final StationList target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.filterAnchor = Utils.findRequiredView(source, R.id.v, "field 'v'");

    view = Utils.findRequiredView(source, R.id.rdo_1, "method 'onClick'");
    view1 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. All five views share
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_2, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_3, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seacher, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order rdo_1..rdo_3 is what highlightRadio and selectTab index. All three lookups are
    // required, so the null filter keeps three entries.
    target.rdos = Utils.arrayFilteringNull(new RadioButton[]{
            Utils.findRequiredViewAsType(source, R.id.rdo_1, "field 'rdos'", RadioButton.class),
                    Utils.findRequiredViewAsType(source, R.id.rdo_2, "field 'rdos'", RadioButton.class),
                    Utils.findRequiredViewAsType(source, R.id.rdo_3, "field 'rdos'", RadioButton.class)});
      target.viewRdos = Utils.arrayFilteringNull(new View[]{
                    Utils.findRequiredView(source, R.id.view_rdo1, "field 'viewRdos'"),
                    Utils.findRequiredView(source, R.id.view_rdo2, "field 'viewRdos'"),
                            Utils.findRequiredView(source, R.id.view_rdo3, "field 'viewRdos'")});
    }

  @Override
  public void unbind() {
    StationList target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.filterAnchor = null;
    target.rdos = null;
    target.viewRdos = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
