/*
 * Fills the fields of a ShoppingListEditViewManager or a ShoppingListEditAdapter from an
 * AppComponent by plain assignment, so injectMembers must run before those fields are read. Each
 * adapter call builds a new SectionManager and ListSubscriber from the component's item mapper and
 * edit presenter.
 */
package com.melretro.app.shoppinglist.edit;

import app.shared.core.di.AppComponent;

/** Sets the edit screen's fields from the component. */
public final class ShoppingListEditViewManager_MembersInjector {

    private ShoppingListEditViewManager_MembersInjector() {
    }

    public static void injectMembers(ShoppingListEditViewManager manager, AppComponent component) {
        manager.messageDisplayer = component.snackbarHelper();
        manager.presenter = component.editPresenter();
        manager.mapper = component.itemMapper();
    }

    public static void injectMembers(ShoppingListEditAdapter adapter, AppComponent component) {
        adapter.imageLoader = component.imageLoader();
        adapter.listUtils = new com.melretro.app.shoppinglist.SectionManager(component.itemMapper());
        adapter.listManager = new com.melretro.app.shoppinglist.ListSubscriber(component.itemMapper(), component.editPresenter());
    }
}
