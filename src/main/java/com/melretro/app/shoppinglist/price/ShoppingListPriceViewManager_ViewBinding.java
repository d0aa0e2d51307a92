/*
 * Fills the four view fields of ShoppingListPriceViewManager from a source view by id, and sets
 * them back to null on unbind.
 */
package com.melretro.app.shoppinglist.price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListPriceViewManager_ViewBinding implements Unbinder {
  private ShoppingListPriceViewManager target;

  public ShoppingListPriceViewManager_ViewBinding(ShoppingListPriceViewManager target, View source) {
    this.target = target;

    // Each lookup checks the view's type as well as its presence, so the ids must point to a
    // ViewGroup or a TextView as declared.
    target.groupContent = Utils.findRequiredViewAsType(source, R.id.group_content, "field 'groupContent'", ViewGroup.class);
    target.totalPriceContainer = Utils.findRequiredViewAsType(source, R.id.totalPriceContainer, "field 'totalPriceContainer'", ViewGroup.class);
    target.txtRemainingPrice = Utils.findRequiredViewAsType(source, R.id.totalPriceRemaining, "field 'txtRemainingPrice'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'txtTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListPriceViewManager target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupContent = null;
    target.totalPriceContainer = null;
    target.txtRemainingPrice = null;
    target.txtTotalPrice = null;
  }
}
