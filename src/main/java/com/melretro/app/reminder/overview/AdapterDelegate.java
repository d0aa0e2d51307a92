/*
 * ItemAdapter keeps one implementation per row type and calls it to create and bind that type's
 * rows.
 */
package com.melretro.app.reminder.overview;

import android.view.ViewGroup;

/** Creates and binds the rows of one item type. */
interface AdapterDelegate {
    ItemAdapter.ViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(ItemAdapter.ViewHolder holder, ListItem item, int position);
}
