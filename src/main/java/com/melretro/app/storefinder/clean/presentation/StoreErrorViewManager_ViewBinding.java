/*
 * Fills the root and content view fields of StoreErrorViewManager by id and sets them back to null
 * on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StoreErrorViewManager_ViewBinding implements Unbinder {
  private StoreErrorViewManager target;

  public StoreErrorViewManager_ViewBinding(StoreErrorViewManager target, View source) {
    this.target = target;

    // The root must be a ViewGroup; the content can be any view type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view_storefinder, "field 'rootView'", ViewGroup.class);
    target.storefinderContent = Utils.findRequiredView(source, R.id.storefinder_content, "field 'storefinderContent'");
  }

  @Override
  public void unbind() {
    StoreErrorViewManager target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.storefinderContent = null;
  }
}
