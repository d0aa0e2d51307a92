/*
 * Extends the browser binding with the consent activity's decision container, so one binding fills
 * both the inherited web-view fields and this one.
 */
package com.melretro.app.mapconsent.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.melretro.app.browser.InAppBrowserActivity_ViewBinding;

import de.lorbevik.business.android.aldi_us.R;

public class MapConsentActivity_ViewBinding extends InAppBrowserActivity_ViewBinding {
  private MapConsentActivity target;

  public MapConsentActivity_ViewBinding(MapConsentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerDecision = Utils.findRequiredViewAsType(source, R.id.container_decision, "field 'containerDecision'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MapConsentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerDecision = null;

    // The subclass field is cleared first; the parent then clears the browser fields and its own
    // target reference.
    super.unbind();
  }
}
