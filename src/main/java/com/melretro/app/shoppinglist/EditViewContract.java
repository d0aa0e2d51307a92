/*
 * Callbacks from EditPresenter to a screen. Every method is a no-op default, so a screen overrides
 * only what it needs. onItemsLoaded and onPricesLoaded arrive on the main thread after background
 * work, while the delete, toggle and change reports arrive synchronously on the thread that called
 * the presenter.
 */
package com.melretro.app.shoppinglist;

import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import java.util.List;
import java.util.Map;

/** What the presenter reports to the list and edit screens. */
public interface EditViewContract {
    default void onItemsLoaded(List<ShoppingListItem> items) {
    }

    default void onPricesLoaded(Map<String, Price> prices) {
    }

    default void onDeleteError() {
    }

    default void onDeleteFailed() {
    }

    default void onListReady() {
    }

    default void onItemRemoved(ShoppingListItem item) {
    }

    default void onItemPlaced(ShoppingListItem item) {
    }

    default void onItemsChanged() {
    }

    default void onItemTapped(ShoppingListItem item) {
    }

    default void onItemDeselected(ShoppingListItem item) {
    }
}
