/*
 * Turns a choice in a row's popup into a call on the builder's click listener for the bound
 * product. The listener is read at the moment of the choice, not at construction.
 */
package com.melretro.app.product.view;

import android.annotation.SuppressLint;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import de.lorbevik.business.android.aldi_us.R;
import shop.app.core.product.model.Product;

/** The row popup's items: reminder (add or delete) and add to shopping list. */
@SuppressLint("RestrictedApi")
public class ProductMenuCallback implements MenuBuilder.Callback {
    private final ProductListItemBuilder builder;
    private final Product product;

    public ProductMenuCallback(ProductListItemBuilder builder, Product product) {
        this.builder = builder;
        this.product = product;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // With no listener set, every choice is reported as unhandled.
        if (builder.clickListener == null) {
            return false;
        }
        if (item.getItemId() == R.id.menu_item_add_reminder) {
            // The reminder item's current title shows which action it offers. If the title equals
            // the delete-reminder text, the reminder counts as already set and set is true; any
            // other title gives false.
            boolean set = item.getTitle() != null
                    && item.getTitle().toString().equals(menu.getContext().getString(R.string.PRODUCT_DETAILS_DELETE_REMINDER));
            builder.clickListener.onReminderAction(product, set);
            return true;
        }
        if (item.getItemId() == R.id.menu_item_add_to_shoppinglist) {
            builder.clickListener.onAddToShoppingList(product);
            return true;
        }
        // Items other than the two known ids are left unhandled.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
