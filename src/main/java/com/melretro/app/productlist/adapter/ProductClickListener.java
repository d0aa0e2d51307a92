/*
 * Only the tap must be implemented; the popup callbacks default to empty, so listeners override
 * just the ones they handle.
 */
package com.melretro.app.productlist.adapter;

import shop.app.core.product.model.Product;

/** What a product row reports: a tap, and the actions of its popup menu. */
public interface ProductClickListener {
    void onProductClicked(String code, String title);

    default void onAddToShoppingList(Product product) {
    }

    default void onReminderAction(Product product, boolean reminderSet) {
    }

    default void onShowOptions(Product product) {
    }
}
