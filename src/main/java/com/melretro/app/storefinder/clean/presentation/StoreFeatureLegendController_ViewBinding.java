/*
 * Fills the legend container field of StoreFeatureLegendController by id and sets it back to null
 * on unbind.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class StoreFeatureLegendController_ViewBinding implements Unbinder {
  private StoreFeatureLegendController target;

  public StoreFeatureLegendController_ViewBinding(StoreFeatureLegendController target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a LinearLayout.
    target.legendContainer = Utils.findRequiredViewAsType(source, R.id.legend, "field 'legendContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreFeatureLegendController target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legendContainer = null;
  }
}
