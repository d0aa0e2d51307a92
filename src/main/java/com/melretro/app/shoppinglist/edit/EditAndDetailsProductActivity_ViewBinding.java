/*
 * Binds the view fields of EditAndDetailsProductActivity to views found under a source view, and
 * clears them on unbind. Views with a declared type are cast on lookup, and any missing id makes
 * the constructor fail. After unbind the binding holds no target and all of the activity's bound
 * fields are null, so code that runs afterwards must not touch them.
 */
package com.melretro.app.shoppinglist.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_us.R;

public class EditAndDetailsProductActivity_ViewBinding implements Unbinder {

    private EditAndDetailsProductActivity target;

    public EditAndDetailsProductActivity_ViewBinding(EditAndDetailsProductActivity target, View source) {
        this.target = target;

        target.containerProductDetails = Utils.findRequiredViewAsType(source, R.id.container_product_details, "field 'containerProductDetails'", FrameLayout.class);
        // editContainer and loadingView are bound as plain View objects, with no type check.
        target.editContainer = Utils.findRequiredView(source, R.id.shopping_list_edit_container, "field 'editContainer'");
        target.loadingView = Utils.findRequiredView(source, R.id.edit_loading_spinner, "field 'loadingView'");
        target.plusMinusButton = Utils.findRequiredViewAsType(source, R.id.plus_minus_container, "field 'plusMinusButton'", PlusMinusButton.class);
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", ViewGroup.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.totalPriceSum = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'totalPriceSum'", TextView.class);
        target.txtProductName = Utils.findRequiredViewAsType(source, R.id.C4_product_name, "field 'txtProductName'", TextView.class);
        target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.C4_product_price, "field 'txtProductPrice'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'txtQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        EditAndDetailsProductActivity target = this.target;
        // The target is read and cleared before the fields are nulled, so any second unbind throws
        // instead of acting on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten fields are nulled, matching the ten lookups in the constructor.
        target.containerProductDetails = null;
        target.editContainer = null;
        target.loadingView = null;
        target.plusMinusButton = null;
        target.priceContainer = null;
        target.priceText = null;
        target.totalPriceSum = null;
        target.txtProductName = null;
        target.txtProductPrice = null;
        target.txtQuantity = null;
    }
}
