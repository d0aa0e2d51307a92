/*
 * Fills a ShoppingListViewManager's fields from the AppComponent. The presenter, snackbar helper
 * and mapper come from the component, while the price manager is created anew on every injection
 * from the application and market config.
 */
package com.melretro.app.shoppinglist;

import com.melretro.app.shoppinglist.price.ShoppingListPriceViewManager_Factory;

import app.shared.core.di.AppComponent;

/** Sets the list manager's injected fields from the component. */
public final class ShoppingListViewManager_MembersInjector {

    private ShoppingListViewManager_MembersInjector() {
    }

    public static void injectMembers(ShoppingListViewManager manager, AppComponent component) {
        manager.presenter = component.editPresenter();
        manager.priceManager = ShoppingListPriceViewManager_Factory.create(component.application, component.marketConfig());
        manager.snackbarHelper = component.snackbarHelper();
        manager.mapper = component.itemMapper();
    }
}
