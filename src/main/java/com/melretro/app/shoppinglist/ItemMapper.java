/*
 * Turns a flat list of shopping list rows into DisplayItem sections and keeps those sections
 * ordered. createDisplayItems groups undone rows under a title taken from the row's product;
 * custom and productless rows go under the localized custom title, and done rows go into one
 * trailing section. arrangeSections then ranks custom first, product groups by date and done last,
 * and sorts rows within each section. The find and remove methods work on the live section list
 * the adapters share, matching rows by list membership or by title.
 */
package com.melretro.app.shoppinglist;

import android.content.Context;
import android.text.TextUtils;

import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.model.ShoppingListSection;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import de.lorbevik.business.android.aldi_us.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Groups the list's items into sections: one per product group, custom items, and the done items last. */
public class ItemMapper {
    private final Context context;

    public ItemMapper(Context context) {
        this.context = context;
    }

    public List<DisplayItem> createDisplayItems(List<ShoppingListItem> items) {
        // Insertion order keeps sections in the order their first row appears; arrangeSections
        // reorders them later.
        Map<String, DisplayItem> sections = new LinkedHashMap<>();
        // Created only when a done row appears, so no empty done section is returned; done rows
        // keep their input order.
        DisplayItem done = null;
        // A null list yields an empty result.
        if (items != null) {
            for (ShoppingListItem item : items) {
                if (item.isDone()) {
                    if (done == null) {
                        done = section(doneTitle(), 0);
                    }
                    done.getItems().add(item);
                    continue;
                }
                String title = sectionTitle(item);
                DisplayItem section = sections.get(title);
                if (section == null) {
                    // The section's date comes from the row that opens it and later rows' dates
                    // are ignored; a missing date gives 0, which sorts first among product groups.
                    long date = item.getProduct() != null && item.getProduct().getGroupDate() != null
                            ? item.getProduct().getGroupDate().getTime() : 0;
                    section = section(title, date);
                    sections.put(title, section);
                }
                section.getItems().add(item);
            }
        }
        List<DisplayItem> result = new ArrayList<>(sections.values());
        // The done section is appended after all others.
        if (done != null) {
            result.add(done);
        }
        return result;
    }

    public List<DisplayItem> toDisplayItems(List<ShoppingListItem> items) {
        return createDisplayItems(items);
    }

    /** Takes the item off the list's sections; a section left empty goes too. */
    public void removeItem(List<? extends ExpandableGroup> sections, ShoppingListItem item, Map<String, Price> prices) {
        // A row found in no section changes nothing; the list must be modifiable, since an emptied
        // section is removed from it.
        DisplayItem section = findSectionContaining(item, sections);
        if (section != null) {
            section.getItems().remove(item);
            if (section.getItems().isEmpty()) {
                sections.remove(section);
            }
        }
    }

    public boolean hasProductData(Map<String, Price> prices) {
        return prices != null && !prices.isEmpty();
    }

    /** Custom items first, product groups by date, the done section last; items by their position. */
    public void arrangeSections(List<? extends ExpandableGroup> sections) {
        String done = doneTitle();
        String custom = context.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE);
        // Ranks custom 0, product groups 1 and done 2, then by ascending group date: done, custom,
        // Produce at 5 and Dairy at 3 become custom, Dairy, Produce, done. Titles are compared
        // with localized strings, so a product group with the custom title ranks with custom;
        // every element must be a DisplayItem or the cast fails.
        Collections.sort((List<DisplayItem>) sections, Comparator.comparingInt((DisplayItem s) ->
                        s.getTitle().equals(done) ? 2 : s.getTitle().equals(custom) ? 0 : 1)
                .thenComparingLong(DisplayItem::getGroupDate));
        for (ExpandableGroup section : sections) {
            // Rows are sorted by ascending order value within each section.
            Collections.sort((List<ShoppingListItem>) section.getItems(), Comparator.comparingInt(i -> i.order));
        }
    }

    public void arrangeSectionsWithoutProducts(List<? extends ExpandableGroup> sections) {
        arrangeSections(sections);
    }

    public DisplayItem findSectionContaining(ShoppingListItem item, List<? extends ExpandableGroup> sections) {
        // Returns the first section whose item list contains the row.
        for (ExpandableGroup section : sections) {
            if (section.getItems().contains(item)) {
                return (DisplayItem) section;
            }
        }
        return null;
    }

    /** The section the item belongs to when it is not done. */
    public DisplayItem findOriginalSection(ShoppingListItem item, List<? extends ExpandableGroup> sections) {
        // The title ignores done state, so for a done row this finds the section it would return
        // to; it gives null when that section is gone, e.g. after its last row was removed.
        String title = sectionTitle(item);
        for (ExpandableGroup section : sections) {
            if (section.getTitle().equals(title)) {
                return (DisplayItem) section;
            }
        }
        return null;
    }

    private String sectionTitle(ShoppingListItem item) {
        if (item.isCustom() || item.getProduct() == null) {
            return context.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE);
        }
        // Uses the product's section title, falls back to its group name when that is empty, and
        // returns an empty string rather than null.
        String title = item.getProduct().getSectionTitle();
        if (TextUtils.isEmpty(title)) {
            title = item.getProduct().getGroupName();
        }
        return title == null ? "" : title;
    }

    private String doneTitle() {
        return context.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE);
    }

    private static DisplayItem section(String title, long date) {
        // A new section with its own empty, growable item list, never an annotation.
        return new DisplayItem(new ShoppingListSection(title, date, new ArrayList<>()), false);
    }
}
