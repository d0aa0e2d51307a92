/*
 * Runs the shopping list's edit screen as a HostActivity that supplies its layout, menu and
 * tracking category, while a ShoppingListEditViewManager does the list work. onCreate builds the
 * manager right after super, and the later lifecycle calls (resume, pause, saved state) are
 * forwarded to it. The options menu reads the manager's state each time it is prepared, and its
 * two items call back into the manager.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melretro.app.HostActivity;

import de.lorbevik.business.android.aldi_us.R;

/** The shopping list's edit mode: hosts its view manager; the menu selects all/none and deletes the selection. */
public class ShoppingListEditActivity extends HostActivity {
    private ShoppingListEditViewManager viewManager;

    @Override
    public int getLayoutResId() {
        return R.layout.shopping_list_edit_activity;
    }

    @Override
    public int getMenuResId() {
        return R.menu.shoppinglist_edit;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so the host's own setup runs first. init receives the saved
        // state, which Android passes as null on a first start.
        viewManager = new ShoppingListEditViewManager(this, insetsHelper);
        viewManager.init(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewManager.onResume();
    }

    @Override
    protected void onPause() {
        // The manager pauses before super.onPause, the reverse of onResume, where it resumes after
        // super.
        viewManager.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewManager.saveState(outState);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation, so both items follow the manager's current data: an
        // empty list hides select-all.
        menu.findItem(R.id.menu_item_shoppinglist_select_all).setVisible(viewManager.hasItems());
        menu.findItem(R.id.menu_item_shoppinglist_delete).setEnabled(viewManager.isMoveEnabled());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_shoppinglist_select_all) {
            viewManager.refreshAdapter();
            return true;
        } else if (item.getItemId() == R.id.menu_item_shoppinglist_delete) {
            viewManager.submitSelection();
            return true;
        }
        // Any other item returns false and is not handled here.
        return false;
    }
}
