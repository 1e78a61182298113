/*
 * Binds WebPageActivity's web view field to its layout view and clears it again on unbind. A
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.calbevik.driver.modules.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class WebPageActivity_ViewBinding implements Unbinder {
  private WebPageActivity target;

  public WebPageActivity_ViewBinding(WebPageActivity target) {
    // Looks the view up from the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WebPageActivity_ViewBinding(WebPageActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
