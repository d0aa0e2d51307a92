/*
 * Fills the spinner, overlay and text fields of StoreLoadingViewManager by id and sets them back
 * to null on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StoreLoadingViewManager_ViewBinding implements Unbinder {
  private StoreLoadingViewManager target;

  public StoreLoadingViewManager_ViewBinding(StoreLoadingViewManager target, View source) {
    this.target = target;

    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    // The overlay can be any view type, while the text and the spinner are checked as TextView and
    // ProgressBar.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_spinner_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StoreLoadingViewManager target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
    target.loadingView = null;
    target.progressBar = null;
  }
}
