/*
 * Binds the store list row's name, address, distance and feature container fields to views found
 * under the row view, and sets them to null on unbind. Each lookup fails when its view is missing
 * or has the wrong type, and unbinding twice throws.
 */
package com.melretro.app.storefinder.clean.presentation.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ViewHolder target;

  public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.filterContainer = Utils.findRequiredView(source, R.id.B1_filterInfo, "field 'filterContainer'");
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.B1_storeAddress, "field 'storeAddress'", TextView.class);
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.B1_distance, "field 'storeDistance'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.B1_storeName, "field 'storeName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterContainer = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.storeName = null;
  }
}
