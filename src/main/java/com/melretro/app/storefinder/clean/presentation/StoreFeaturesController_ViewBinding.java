/*
 * Fills the feature container field of StoreFeaturesController by id and sets it back to null on
 * unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StoreFeaturesController_ViewBinding implements Unbinder {
  private StoreFeaturesController target;

  public StoreFeaturesController_ViewBinding(StoreFeaturesController target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewGroup.
    target.featureContainer = Utils.findRequiredViewAsType(source, R.id.container_store_features, "field 'featureContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StoreFeaturesController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind works once; a second call throws.
    this.target = null;

    target.featureContainer = null;
  }
}
