/*
 * Wires the seventeen views of a shopping list item row into a ShoppingListItemViewHolder and
 * later releases them. The constructor needs the holder and its inflated row, and each id must be
 * found under source, or the lookup throws with the quoted field description. unbind is
 * single-use: it sets target to null before clearing the same seventeen fields, so a repeat call
 * throws IllegalStateException.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListAdapter$ShoppingListItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.ShoppingListItemViewHolder target;

  public ShoppingListAdapter$ShoppingListItemViewHolder_ViewBinding(
      ShoppingListAdapter.ShoppingListItemViewHolder target, View source) {
    this.target = target;

    // btnMore is read from the C1_product_info id, so the field name and the id name differ; the
    // adapter uses it for the more-button click and for its done styling.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.C1_product_info, "field 'btnMore'", ImageView.class);
    target.chkDone = Utils.findRequiredViewAsType(source, R.id.img_item_done, "field 'chkDone'", ImageView.class);
    target.chkDoneContainer = Utils.findRequiredViewAsType(source, R.id.img_item_done_container, "field 'chkDoneContainer'", ViewGroup.class);
    target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
    target.productAsterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'productAsterisk'", TextView.class);
    // productInfoAnchor, separatorAmount and thumbnailContainer are kept as plain View with no
    // type check; the adapter only sets their visibility or selected state, or uses one as a popup
    // anchor.
    target.productInfoAnchor = Utils.findRequiredView(source, R.id.product_info_anchor, "field 'productInfoAnchor'");
    target.productInfoContainer = Utils.findRequiredViewAsType(source, R.id.product_info_container, "field 'productInfoContainer'", LinearLayout.class);
    target.separatorAmount = Utils.findRequiredView(source, R.id.separator_amount, "field 'separatorAmount'");
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.thumbnailContainer = Utils.findRequiredView(source, R.id.thumbnail_container, "field 'thumbnailContainer'");
    target.txtBasePrice = Utils.findRequiredViewAsType(source, R.id.base_price, "field 'txtBasePrice'", TextView.class);
    target.txtFormerPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'txtFormerPrice'", TextView.class);
    target.txtGroupHeader = Utils.findRequiredViewAsType(source, R.id.txt_group_header, "field 'txtGroupHeader'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'txtPrice'", TextView.class);
    target.txtPriceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'txtPriceText'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.ShoppingListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder outlive its row without keeping the view hierarchy
    // reachable through these references.
    target.btnMore = null;
    target.chkDone = null;
    target.chkDoneContainer = null;
    target.productAmount = null;
    target.productAsterisk = null;
    target.productInfoAnchor = null;
    target.productInfoContainer = null;
    target.separatorAmount = null;
    target.thumbnail = null;
    target.thumbnailContainer = null;
    target.txtBasePrice = null;
    target.txtFormerPrice = null;
    target.txtGroupHeader = null;
    target.txtPrice = null;
    target.txtPriceText = null;
    target.txtQuantity = null;
    target.txtTitle = null;
  }
}
