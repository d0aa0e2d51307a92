/*
 * Identifies a selected row of the edit list by section and index and carries the row itself while
 * in memory. Parcelling keeps the two numbers but not the row, so a restored selection has a null
 * item.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

/** A selected row: section and index in it (-1 = the section header); equal by those two only. */
public class SelectedItem implements Parcelable {
    private final int section;
    private final int itemIndex;
    private final ShoppingListItem item;

    public SelectedItem(int section, int itemIndex, ShoppingListItem item) {
        this.section = section;
        this.itemIndex = itemIndex;
        this.item = item;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public ShoppingListItem getItem() {
        return item;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectedItem && ((SelectedItem) other).section == section
                && ((SelectedItem) other).itemIndex == itemIndex;
    }

    /**
     * Consistent with equals: section 2, index 3 gives 65, and its header at index -1 gives 61.
     */
    @Override
    public int hashCode() {
        return section * 31 + itemIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Only the position is kept; the item is found again when the list loads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(section);
        dest.writeInt(itemIndex);
    }

    public static final Creator<SelectedItem> CREATOR = new Creator<SelectedItem>() {
        @Override
        public SelectedItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first int read is the section,
            // matching the write order.
            return new SelectedItem(in.readInt(), in.readInt(), null);
        }

        @Override
        public SelectedItem[] newArray(int size) {
            return new SelectedItem[size];
        }
    };
}
