/*
 * Routes a choice in a reminder's popup to the builder's listener for the bound item. The listener
 * is read at the moment of the choice.
 */
package com.melretro.app.reminder.overview;

import android.annotation.SuppressLint;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import de.lorbevik.business.android.aldi_us.R;

/** The reminder popup: open the product, or delete the reminder. */
@SuppressLint("RestrictedApi")
class ReminderMenuListener implements MenuBuilder.Callback {
    private final ReminderBuilder builder;
    private final ReminderItem item;

    ReminderMenuListener(ReminderBuilder builder, ReminderItem item) {
        this.builder = builder;
        this.item = item;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Without a listener, no choice is handled.
        if (builder.listener == null) {
            return false;
        }
        if (menuItem.getItemId() == R.id.menu_item_reminder_delete) {
            builder.listener.onDelete(item);
            return true;
        }
        // Any item other than delete counts as opening the product, so new menu items would land
        // here too.
        builder.listener.onItemClick(item);
        return true;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
