/*
 * Connects the pre-scan screen's error view and root view to the activity's fields, throwing an
 * exception that names the field if either id is missing. unbind nulls both and throws if it is
 * called twice.
 */
package com.melretro.app.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class PreScanActivity_ViewBinding implements Unbinder {
  private PreScanActivity target;

  public PreScanActivity_ViewBinding(PreScanActivity target, View source) {
    this.target = target;

    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    PreScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.root = null;
  }
}
