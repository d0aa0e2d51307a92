/*
 * Fills a ShoppingListAdapter's fields from the AppComponent. The adapter's sectionManager field
 * receives the component's ItemMapper, and the new ListSubscriber is built on that same mapper.
 */
package com.melretro.app.shoppinglist;

import app.shared.core.di.AppComponent;

/** Sets the list adapter's fields from the component; each adapter has its own list model. */
public final class ShoppingListAdapter_MembersInjector {

    private ShoppingListAdapter_MembersInjector() {
    }

    public static void injectMembers(ShoppingListAdapter adapter, AppComponent component) {
        adapter.imageLoader = component.imageLoader();
        adapter.sectionManager = component.itemMapper();
        adapter.subscriber = new ListSubscriber(adapter.sectionManager, component.editPresenter());
    }
}
