/*
 * Connects Seacher's search box, list and pull-to-refresh layout to views found by id in a source
 * view, and routes clicks on the back and search buttons to its onViewClicked. unbind nulls those
 * fields, detaches both listeners and throws if it is called again.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.widgets.MClearEditText;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Seacher_ViewBinding implements Unbinder {
  private Seacher target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View backView;

  private View searchView;

  public Seacher_ViewBinding(final Seacher target, View source) {
    this.target = target;

    View view;
    target.seacher = Utils.findRequiredViewAsType(source, R.id.seacher, "field 'seacher'", MClearEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // error.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Seacher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seacher = null;
    target.listview = null;
    target.pullToRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
