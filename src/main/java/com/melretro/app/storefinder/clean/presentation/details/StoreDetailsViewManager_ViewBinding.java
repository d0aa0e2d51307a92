/*
 * Looks up the nine views used by StoreDetailsViewManager in a source hierarchy and writes them
 * into its package-visible fields, using a typed lookup wherever the field is a ViewGroup, Button,
 * TextView or FloatingActionButton. Any missing id fails during construction. unbind clears all
 * nine fields and refuses a second call.
 */
package com.melretro.app.storefinder.clean.presentation.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_us.R;

public class StoreDetailsViewManager_ViewBinding implements Unbinder {
  private StoreDetailsViewManager target;

  public StoreDetailsViewManager_ViewBinding(StoreDetailsViewManager target, View source) {
    this.target = target;

    target.addToAddressBook = Utils.findRequiredViewAsType(source, R.id.add_to_addressbook, "field 'addToAddressBook'", Button.class);
    target.bottomSheetDetails = Utils.findRequiredView(source, R.id.bottom_sheet_details, "field 'bottomSheetDetails'");
    target.companyHeader = Utils.findRequiredView(source, R.id.company_header, "field 'companyHeader'");
    // This id is also looked up by the activity binding as storefinderContent, so both fields hold
    // the same view when read from the same hierarchy.
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.storefinder_content, "field 'containerContent'", ViewGroup.class);
    target.creditCardContainer = Utils.findRequiredViewAsType(source, R.id.credit_card_container, "field 'creditCardContainer'", ViewGroup.class);
    target.routingFab = Utils.findRequiredViewAsType(source, R.id.routing, "field 'routingFab'", FloatingActionButton.class);
    target.spaceBottom = Utils.findRequiredView(source, R.id.space_bottom, "field 'spaceBottom'");
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'txtCompanyName'", TextView.class);
    target.txtCompanyStreet = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'txtCompanyStreet'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.addToAddressBook = null;
    target.bottomSheetDetails = null;
    target.companyHeader = null;
    target.containerContent = null;
    target.creditCardContainer = null;
    target.routingFab = null;
    target.spaceBottom = null;
    target.txtCompanyName = null;
    target.txtCompanyStreet = null;
  }
}
