/*
 * ButterKnife binder for StoreMapViewManager: the constructor looks up the required container_map
 * view as a ViewGroup, and unbind clears that field.
 */
package com.melretro.app.storefinder.clean.presentation.map;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StoreMapViewManager_ViewBinding implements Unbinder {
  private StoreMapViewManager target;

  public StoreMapViewManager_ViewBinding(StoreMapViewManager target, View source) {
    this.target = target;

    target.containerMap = Utils.findRequiredViewAsType(source, R.id.container_map, "field 'containerMap'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StoreMapViewManager target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerMap = null;
  }
}
