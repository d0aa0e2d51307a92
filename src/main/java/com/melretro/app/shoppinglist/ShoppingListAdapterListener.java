/*
 * Passes the list adapter's expansion query to the view manager, so the adapter reads stored
 * section expansion through its own interface.
 */
package com.melretro.app.shoppinglist;

/** Hands the adapter the stored expansion of a section. */
class ShoppingListAdapterListener implements ShoppingListAdapter.SectionExpansionProvider {
    private final ShoppingListViewManager manager;

    ShoppingListAdapterListener(ShoppingListViewManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean isExpanded(String sectionTitle, boolean defaultValue) {
        return manager.isExpanded(sectionTitle, defaultValue);
    }
}
