/*
 * Turns a section and row index into a flat position of the expandable list, and passes row
 * removal on to ItemMapper.
 */
package com.melretro.app.shoppinglist;

import com.melretro.app.data.model.Price;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.List;
import java.util.Map;

/** Positions and removals in the edit list's sections. */
public class SectionManager {
    private final ItemMapper mapper;

    public SectionManager(ItemMapper mapper) {
        this.mapper = mapper;
    }

    /** The flat row of a section's header (index -1) or of one of its items. */
    public int getFlatIndex(ExpandableList list, int section, int index) {
        // The flat position is left at -1 and computed by the list, which counts visible rows:
        // with section 0 expanded over three rows, section 1's header is flat row 4.
        ExpandableListPosition position = ExpandableListPosition.obtain(
                index < 0 ? ExpandableListPosition.GROUP : ExpandableListPosition.CHILD, section, index, -1);
        return index < 0 ? list.getFlattenedGroupIndex(position) : list.getFlattenedChildIndex(position);
    }

    public void removeItem(List<? extends ExpandableGroup> sections, ShoppingListItem item, Map<String, Price> prices) {
        // The prices map is passed through unchanged.
        mapper.removeItem(sections, item, prices);
    }
}
