/*
 * Fills the view fields of ShoppingListAddCustomItemActivity from a source view and releases them
 * on unbind. Each lookup is required: a missing id or a view of the wrong type fails during
 * construction, and the quoted field description names the field in the error. Unbinding clears
 * the target first, so a second call throws.
 */
package com.melretro.app.shoppinglist.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListAddCustomItemActivity_ViewBinding implements Unbinder {

    private ShoppingListAddCustomItemActivity target;

    public ShoppingListAddCustomItemActivity_ViewBinding(ShoppingListAddCustomItemActivity target, View source) {
        this.target = target;

        target.plusMinusButton = Utils.findRequiredViewAsType(source, R.id.plus_minus_container, "field 'plusMinusButton'", PlusMinusButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.spaceBottom = Utils.findRequiredView(source, R.id.space_bottom, "field 'spaceBottom'");
        target.totalPriceSum = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'totalPriceSum'", TextView.class);
        // The name and price inputs are bound as EditText, while the quantity display is only a
        // TextView.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.C3_product_name, "field 'txtName'", EditText.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.C3_price, "field 'txtPrice'", EditText.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'txtQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingListAddCustomItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they can be
        // collected once the layout is gone.
        target.plusMinusButton = null;
        target.scrollView = null;
        target.spaceBottom = null;
        target.totalPriceSum = null;
        target.txtName = null;
        target.txtPrice = null;
        target.txtQuantity = null;
    }
}
