/*
 * Looks up the map container and the content view in the given root view and stores them in the
 * activity's fields, failing at once if either id is absent; unbind clears both fields.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StorefinderOverviewActivity_ViewBinding implements Unbinder {
  private StorefinderOverviewActivity target;

  public StorefinderOverviewActivity_ViewBinding(StorefinderOverviewActivity target, View source) {
    this.target = target;

    target.containerMap = Utils.findRequiredViewAsType(source, R.id.container_map, "field 'containerMap'", ViewGroup.class);
    target.storefinderContent = Utils.findRequiredView(source, R.id.storefinder_content, "field 'storefinderContent'");
  }

  @Override
  public void unbind() {
    StorefinderOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.containerMap = null;
    target.storefinderContent = null;
  }
}
