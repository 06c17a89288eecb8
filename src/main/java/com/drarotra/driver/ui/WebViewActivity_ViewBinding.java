/*
 * Fills WebViewActivity's webView field from the view with id webView, and unbind clears the field
 * again.
 */
package com.drarotra.driver.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.drarotra.driver.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
