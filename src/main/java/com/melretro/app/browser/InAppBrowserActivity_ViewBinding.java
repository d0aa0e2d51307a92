/*
 * Attaches the browser activity's error, loading, bottom-space and web views from an inflated
 * layout, and detaches them later. The constructor fails fast when an id is missing or, for the
 * web view, when the view has the wrong type.
 */
package com.melretro.app.browser;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
  private InAppBrowserActivity target;

  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.txt_error, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.spaceBottom = Utils.findRequiredView(source, R.id.space_bottom, "field 'spaceBottom'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InAppBrowserActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.spaceBottom = null;
    target.webView = null;
  }
}
