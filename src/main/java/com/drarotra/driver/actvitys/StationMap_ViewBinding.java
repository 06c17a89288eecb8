/*
 * Connects StationMap's map view, skip button and location button to an inflated layout. A click
 * on the locnow button is forwarded through a debouncing listener to onViewClicked. unbind clears
 * these references and detaches the listener.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drarotra.driver.R;

public class StationMap_ViewBinding implements Unbinder {
  private StationMap target;

  private View view1;

  public StationMap_ViewBinding(StationMap target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.pageSkipButton = Utils.findRequiredViewAsType(source, R.id.page_skip_button, "field 'pageSkipButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locnow, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StationMap target = this.target;
    if (target == null) {
      // A second unbind call finds the target already cleared and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mapview = null;
    target.pageSkipButton = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
