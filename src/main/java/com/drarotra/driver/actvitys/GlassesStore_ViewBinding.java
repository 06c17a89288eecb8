/*
 * Binds GlassesStore's view fields and its two click handlers to views found under the given root,
 * and clears them again in unbind. The constructor looks up each view by id and keeps the two
 * clickable ones, so that unbind can detach their listeners. unbind may be called only once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.ui.NoScrollRecyclerView;
import com.stx.xhb.xbanner.XBanner;

public class GlassesStore_ViewBinding implements Unbinder {
  private GlassesStore target;

  private View myopicLensView;

  private View sunGlassesView;

  public GlassesStore_ViewBinding(final GlassesStore target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain all four views.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.rl_myopic_lens, "method 'onViewClicked'");
    myopicLensView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so onViewClicked runs
    // once for each burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sun_glasses, "method 'onViewClicked'");
    sunGlassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GlassesStore target = this.target;
    // A second call finds target already null and throws, because the fields below have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.swipeRefreshLayout = null;
    target.top = null;
    target.banner = null;

    myopicLensView.setOnClickListener(null);
    myopicLensView = null;
    sunGlassesView.setOnClickListener(null);
    sunGlassesView = null;
  }
}
