/*
 * Connects NewsWebActivity's views by id: it fills the webView and progressBar1 fields and sends
 * clicks on the share icon to onViewClicked. unbind undoes all of this.
 */
package com.drarotra.driver.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.drarotra.driver.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  private View pageSkipImgView;

  public NewsWebActivity_ViewBinding(final NewsWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view has the wrong type, and
    // the error message names the field.
    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.page_skip_img, "method 'onViewClicked'");
    pageSkipImgView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // starts one share rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsWebActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar1 = null;

    pageSkipImgView.setOnClickListener(null);
    pageSkipImgView = null;
  }
}
