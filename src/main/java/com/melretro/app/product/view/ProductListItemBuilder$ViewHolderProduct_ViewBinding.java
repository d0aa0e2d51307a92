/*
 * Binds and clears the eleven views of a product row holder. The constructor looks up each view by
 * id in the source view and assigns it to the holder. Text and image views use typed lookups,
 * while the menu button and popup anchor use untyped ones. unbind then nulls every one, so the
 * holder keeps no view references.
 */
package com.melretro.app.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ProductListItemBuilder$ViewHolderProduct_ViewBinding implements Unbinder {
  private ProductListItemBuilder.ViewHolderProduct target;

  public ProductListItemBuilder$ViewHolderProduct_ViewBinding(
      ProductListItemBuilder.ViewHolderProduct target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout or has the wrong view type, so the layout and these ids must stay in step.
    target.asterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'asterisk'", TextView.class);
    target.basePrice = Utils.findRequiredViewAsType(source, R.id.A2_product_price_base, "field 'basePrice'", TextView.class);
    target.btnMore = Utils.findRequiredView(source, R.id.A2_product_menu, "field 'btnMore'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.A2_product_image, "field 'imageView'", ImageView.class);
    target.popupAnchor = Utils.findRequiredView(source, R.id.popup_anchor, "field 'popupAnchor'");
    target.price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'price'", TextView.class);
    target.priceOld = Utils.findRequiredViewAsType(source, R.id.A2_product_oldPrice, "field 'priceOld'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'priceText'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.A2_product_quantity, "field 'quantity'", TextView.class);
    target.showVideo = Utils.findRequiredViewAsType(source, R.id.A2_video_button, "field 'showVideo'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.A2_product_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListItemBuilder.ViewHolderProduct target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asterisk = null;
    target.basePrice = null;
    target.btnMore = null;
    target.imageView = null;
    target.popupAnchor = null;
    target.price = null;
    target.priceOld = null;
    target.priceText = null;
    target.quantity = null;
    target.showVideo = null;
    target.title = null;
  }
}
