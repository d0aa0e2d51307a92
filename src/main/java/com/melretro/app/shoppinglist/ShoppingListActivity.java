/*
 * The shopping list screen. It creates one ShoppingListViewManager and forwards lifecycle events
 * and saved state to it. The add button opens the custom item screen, and the menu's edit and
 * clear entries open the edit screen or clear the list.
 */
package com.melretro.app.shoppinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.melretro.app.HostActivity;
import com.melretro.app.shoppinglist.custom.ShoppingListAddCustomItemActivity;
import com.melretro.app.shoppinglist.edit.ShoppingListEditActivity;

import de.lorbevik.business.android.aldi_us.R;

/** The shopping list: hosts its view manager; the button adds a custom item, the menu edits or clears the list. */
public class ShoppingListActivity extends HostActivity {
    private ShoppingListViewManager viewManager;

    @Override
    public int getLayoutResId() {
        return R.layout.shopping_list_activity;
    }

    @Override
    public int getMenuResId() {
        return R.menu.shoppinglist_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.SHOPPINGLIST_TITLE);
        viewManager = new ShoppingListViewManager(this, null);
        // savedInstanceState is null on a first launch; the manager receives it as it is.
        viewManager.restoreState(savedInstanceState);
        findViewById(R.id.addCustomItem).setOnClickListener(
                v -> startActivity(new Intent(this, ShoppingListAddCustomItemActivity.class)));
    }

    /** Back from an item's screen: the list is loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // State is saved into a fresh bundle before the release, so the manager rebuilt by
        // restoreState starts from what was on screen.
        Bundle state = new Bundle();
        viewManager.saveState(state);
        viewManager.release();
        viewManager.restoreState(state);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewManager.onStart();
    }

    @Override
    protected void onStop() {
        // The manager stops before the activity does, the reverse order of onStart.
        viewManager.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewManager.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, the reverse of its creation after super.onCreate.
        viewManager.release();
        super.onDestroy();
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_shoppinglist_edit) {
            startActivity(new Intent(this, ShoppingListEditActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_item_shoppinglist_clear) {
            viewManager.clearItems();
            return true;
        }
        // Other menu items are left to the host activity.
        return false;
    }
}
