/*
 * Keeps the registered row action handlers in a list and, on request, sends each one the product
 * together with its reminder state from the manager.
 */
package com.melretro.app.product.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import shop.app.core.product.model.Product;

/** Opens a row's popup with the product's reminder state; ends the builders it has registered. */
public class ProductListPresenter {
    private final ReminderManager reminderManager;
    private final List<ProductItemActions> views = new ArrayList<>();

    public ProductListPresenter(ReminderManager reminderManager) {
        this.reminderManager = reminderManager;
    }

    public void register(ProductItemActions view) {
        // Nothing stops the same view from being added twice; it would then get each popup call
        // twice.
        views.add(view);
    }

    public void showPriceInfo(View anchor, Product product) {
        for (ProductItemActions view : views) {
            // The state is looked up again for each registered view, each time with a database
            // count.
            view.showPopupMenu(anchor, product, reminderManager.getState(product));
        }
    }

    public void destroy() {
        // After clearing, showPriceInfo reaches no one until views register again.
        views.clear();
    }
}
