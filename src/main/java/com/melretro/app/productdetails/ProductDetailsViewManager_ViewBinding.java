/*
 * Looks up each view the product detail manager needs in the source view, stores it in the
 * matching field of the target, and attaches a click listener to the item menu view. The
 * constructor must run before the target reads any of those fields. unbind reverses it: it nulls
 * every field the constructor set and detaches the listener, and it can run only once per binding.
 */
package com.melretro.app.productdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.ProductDescriptionWebView;
import com.melretro.app.utils.view.RestorableScrollView;

import de.lorbevik.business.android.aldi_us.R;

public class ProductDetailsViewManager_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and then uses null to detect a second unbind.
   */
  private ProductDetailsViewManager target;

  /**
   * Kept only so unbind can remove the click listener it was given, since no target field points
   * to this view.
   */
  private View popupMenuView;

  public ProductDetailsViewManager_ViewBinding(final ProductDetailsViewManager target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws with a message naming the quoted field when the id is
    // missing from source, so a layout lacking any of these ids cannot be bound. The AsType
    // variants also cast the found view to the given class.
    target.anchor = Utils.findRequiredView(source, R.id.popup_anchor, "field 'anchor'");
    target.bottomSpace = Utils.findRequiredView(source, R.id.bottom_space, "field 'bottomSpace'");
    target.containerRelatedProducts = Utils.findRequiredViewAsType(source, R.id.container_related_products, "field 'containerRelatedProducts'", ViewGroup.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.offerDateHeader = Utils.findRequiredViewAsType(source, R.id.offer_date, "field 'offerDateHeader'", TextView.class);
    target.productAddReminder = Utils.findRequiredViewAsType(source, R.id.A3_product_addReminder_button, "field 'productAddReminder'", Button.class);
    target.productAddShoppingList = Utils.findRequiredViewAsType(source, R.id.A3_product_add_button, "field 'productAddShoppingList'", Button.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.A2_product_quantity, "field 'productAmount'", TextView.class);
    target.productAsterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'productAsterisk'", TextView.class);
    target.productBasePrice = Utils.findRequiredViewAsType(source, R.id.A2_product_price_base, "field 'productBasePrice'", TextView.class);
    target.productDescriptionWeb = Utils.findRequiredViewAsType(source, R.id.A3_product_description, "field 'productDescriptionWeb'", ProductDescriptionWebView.class);
    target.productDetailsContainer = Utils.findRequiredViewAsType(source, R.id.container_product_details, "field 'productDetailsContainer'", ViewGroup.class);
    target.productOldPrice = Utils.findRequiredViewAsType(source, R.id.A2_product_oldPrice, "field 'productOldPrice'", TextView.class);
    target.productPlayVideo = Utils.findRequiredView(source, R.id.A3_product_play_video, "field 'productPlayVideo'");
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'productPriceText'", TextView.class);
    target.productStoreLocator = Utils.findRequiredViewAsType(source, R.id.A3_product_storeLocator_button, "field 'productStoreLocator'", Button.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.A3_product_title, "field 'productTitle'", TextView.class);
    target.regionalHeader = Utils.findRequiredViewAsType(source, R.id.regional_product, "field 'regionalHeader'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", RestorableScrollView.class);
    // The menu view is looked up like the fields but is not stored in the target; the quoted text
    // only labels the failure message.
    view = Utils.findRequiredView(source, R.id.A2_product_item_menu, "method 'showPopupMenu'");
    popupMenuView = view;
    // The listener is built with both this binding and the target, and stays attached until unbind
    // clears it.
    view.setOnClickListener(new ListSubscriber(this, target));
  }

  @Override
  public void unbind() {
    ProductDetailsViewManager target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the manager afterwards.
    this.target = null;

    // Nulling the fields lets the views go with their hierarchy while the manager object lives on;
    // any target code reading them after this point sees null.
    target.anchor = null;
    target.bottomSpace = null;
    target.containerRelatedProducts = null;
    target.loadingView = null;
    target.offerDateHeader = null;
    target.productAddReminder = null;
    target.productAddShoppingList = null;
    target.productAmount = null;
    target.productAsterisk = null;
    target.productBasePrice = null;
    target.productDescriptionWeb = null;
    target.productDetailsContainer = null;
    target.productOldPrice = null;
    target.productPlayVideo = null;
    target.productPrice = null;
    target.productPriceText = null;
    target.productStoreLocator = null;
    target.productTitle = null;
    target.regionalHeader = null;
    target.scrollView = null;

    // The listener is removed from the view itself, because the view may outlive this binding and
    // would otherwise keep the listener attached.
    popupMenuView.setOnClickListener(null);
    popupMenuView = null;
  }
}
