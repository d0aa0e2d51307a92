/*
 * Wires a builder from the component. The reminder manager is read first because the new presenter
 * is built from it.
 */
package com.melretro.app.product.view;

import app.shared.core.di.AppComponent;

/** Sets the builder's injected fields from the component. */
public final class ProductListItemBuilder_MembersInjector {

    private ProductListItemBuilder_MembersInjector() {
    }

    public static void injectMembers(ProductListItemBuilder builder, AppComponent component) {
        builder.reminderManager = component.reminderManager();
        // Each call builds a new presenter and tracker, so injecting twice replaces them.
        builder.presenter = new ProductListPresenter(builder.reminderManager);
        builder.reminderTracker = new ReminderTracker(component.analyticsTracker());
        builder.imageLoader = component.imageLoader();
    }
}
