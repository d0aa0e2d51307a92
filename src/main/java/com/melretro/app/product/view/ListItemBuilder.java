/*
 * One implementation per row type: it creates the holder for a parent, then fills it from an item
 * and its position.
 */
package com.melretro.app.product.view;

import android.view.ViewGroup;

import com.melretro.app.productlist.adapter.ListViewHolder;

/** Creates and binds the rows of one list item type. */
public interface ListItemBuilder {
    ListViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(ListViewHolder viewHolder, ListItem item, int position);
}
