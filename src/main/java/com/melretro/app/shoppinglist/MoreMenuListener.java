/*
 * Handles the overflow menu opened for one shopping list row and forwards the chosen action for
 * that row to the adapter's item listener.
 */
package com.melretro.app.shoppinglist;

import android.annotation.SuppressLint;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.melretro.app.shoppinglist.model.ShoppingListItem;

import de.lorbevik.business.android.aldi_us.R;

/** The item popup: delete or edit, through the adapter's item listener (whose names cross: added = delete). */
@SuppressLint("RestrictedApi")
class MoreMenuListener implements MenuBuilder.Callback {
    private final ShoppingListAdapter adapter;
    private final ShoppingListItem item;

    MoreMenuListener(ShoppingListAdapter adapter, ShoppingListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Without a listener the selection is reported as not handled.
        if (adapter.itemListener == null) {
            return false;
        }
        if (menuItem.getItemId() == R.id.menu_item_shoppinglist_delete) {
            adapter.itemListener.onItemAdded(item);
        } else {
            adapter.itemListener.onItemRemoved(item);
        }
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
