/*
 * Passes the edit adapter's expansion query to the edit view manager, so stored section expansion
 * reaches the adapter through its own interface.
 */
package com.melretro.app.shoppinglist.edit;

/** Hands the edit adapter the stored expansion of a section. */
class SectionExpansionDelegate implements ShoppingListEditAdapter.SectionExpansion {
    private final ShoppingListEditViewManager manager;

    SectionExpansionDelegate(ShoppingListEditViewManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean isSectionExpanded(String sectionTitle, boolean defaultExpanded) {
        return manager.isSectionExpanded(sectionTitle, defaultExpanded);
    }
}
