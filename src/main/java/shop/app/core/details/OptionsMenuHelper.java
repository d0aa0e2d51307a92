/*
 * Works with ProductDetailsPresenter to enable the details menu items and act on them. prepare
 * keeps the share, shopping list and reminder items and enables them only when there is a current
 * product. It lets the presenter set whether the reminder item is visible.
 */
package shop.app.core.details;

import android.view.Menu;
import android.view.MenuItem;

import de.lorbevik.business.android.aldi_us.R;
import runtime.container.AppContainer;
import shop.app.core.product.model.Product;

/** The details menu: items stay disabled until a product is shown. */
public class OptionsMenuHelper {
    private final ProductDetailsPresenter presenter;
    public MenuItem shareItem;
    public MenuItem shoppingListItem;
    public MenuItem reminderItem;

    public OptionsMenuHelper(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    public void prepare(Menu menu) {
        boolean shown = presenter.getCurrentProduct() != null;
        shareItem = menu.findItem(R.id.action_share);
        // findItem returns null for an item that is not in this menu, so each item is checked
        // before use.
        if (shareItem != null) {
            shareItem.setEnabled(shown);
        }
        shoppingListItem = menu.findItem(R.id.action_shopping_list);
        if (shoppingListItem != null) {
            shoppingListItem.setEnabled(shown);
        }
        reminderItem = menu.findItem(R.id.action_reminder);
        if (reminderItem != null) {
            presenter.updateReminderItem(reminderItem);
            reminderItem.setEnabled(shown);
        }
    }

    /** Items this helper acts on itself (shopping list, reminder); share is left to the screen. */
    public boolean handle(MenuItem item) {
        Product product = presenter.getCurrentProduct();
        if (product == null) {
            // With no product shown, no item is handled and false goes back to the caller.
            return false;
        }
        if (item.getItemId() == R.id.action_shopping_list) {
            // Adds one unit of the current product, then confirms with a snackbar.
            AppContainer.component.shoppingListStore().add(product, 1);
            presenter.showMessage(R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS);
            return true;
        }
        if (item.getItemId() == R.id.action_reminder) {
            // The reminder item only deletes; the presenter shows loading and offers a retry if
            // that fails.
            presenter.deleteReminder(product);
            return true;
        }
        return false;
    }
}
