/*
 * Bundles a section's title, groupDate and items as final fields. The list is stored as passed, so
 * later changes made through the caller's reference show here.
 */
package com.melretro.app.shoppinglist.model;

import java.util.List;

/** A titled group of shopping list items; groupDate orders the groups. */
public class ShoppingListSection {
    public final String title;
    public final long groupDate;
    public final List<ShoppingListItem> items;

    public ShoppingListSection(String title, long groupDate, List<ShoppingListItem> items) {
        this.title = title;
        this.groupDate = groupDate;
        this.items = items;
    }
}
