/*
 * Fills the thirteen view fields of a shopping-list item row holder by looking each one up by id
 * under the given root, and sets them all to null on unbind. Each lookup fails at bind time if its
 * id is missing from the inflated layout, so a layout that drops one of these views breaks row
 * creation rather than a later bind. After unbind the binding keeps no reference to the holder,
 * and a second unbind throws.
 */
package com.melretro.app.shoppinglist.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListEditAdapter$ShoppingListItemEditViewHolder_ViewBinding implements Unbinder {
    private ShoppingListEditAdapter.ShoppingListItemEditViewHolder target;

    /**
     * Takes the holder and the row's root view and writes the holder's fields directly, so those
     * fields must stay non-private and keep these names.
     */
    public ShoppingListEditAdapter$ShoppingListItemEditViewHolder_ViewBinding(ShoppingListEditAdapter.ShoppingListItemEditViewHolder target, View source) {
        this.target = target;
        target.chkChecked = Utils.findRequiredViewAsType(source, R.id.img_item_checked, "field 'chkChecked'", AppCompatCheckBox.class);
        target.productAmount = Utils.findRequiredViewAsType(source, R.id.product_amount, "field 'productAmount'", TextView.class);
        target.productAsterisk = Utils.findRequiredViewAsType(source, R.id.product_asterisk, "field 'productAsterisk'", TextView.class);
        // Separator and thumbnail container are kept as plain View, so these two lookups skip the
        // type check the others make.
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
        ShoppingListEditAdapter.ShoppingListItemEditViewHolder target = this.target;
        if (target != null) {
            // The binding's own reference is cleared first, which is what makes a later unbind
            // reach the exception below.
            this.target = null;
            target.chkChecked = null;
            target.productAmount = null;
            target.productAsterisk = null;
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
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
