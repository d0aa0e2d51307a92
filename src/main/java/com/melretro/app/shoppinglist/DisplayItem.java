/*
 * Wraps a ShoppingListSection as an ExpandableGroup by handing its title and item list to the
 * group. It keeps the section itself so the group date stays readable, and ItemMapper sorts
 * product sections by that date.
 */
package com.melretro.app.shoppinglist;

import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.model.ShoppingListSection;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

/** A section of the list as the adapters show it (or, with annotation set, the imprint note). */
public class DisplayItem extends ExpandableGroup<ShoppingListItem> {
    private final ShoppingListSection section;
    private final boolean annotation;

    public DisplayItem(ShoppingListSection section, boolean annotation) {
        super(section.title, section.items);
        this.section = section;
        this.annotation = annotation;
    }

    public boolean isAnnotation() {
        return annotation;
    }

    public long getGroupDate() {
        return section.groupDate;
    }
}
