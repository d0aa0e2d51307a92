/*
 * Reports the result of a shopping-list toggle started from a row's menu. The menu item's checked
 * state follows whether the product ended up on the list, and a snackbar says whether it was added
 * or removed.
 */
package base.shared.app.productlist;

import android.view.MenuItem;

import com.melretro.app.productlist.ProductListActivity;

import base.shared.app.shoppinglist.ShoppingListResult;
import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import shop.app.core.product.model.Product;

/** Reports a shopping-list toggle from a row's menu. */
public class MenuActionObserver extends DisposableSingleObserver<ShoppingListResult> {
    private final ProductListPresenter presenter;
    private final Product product;
    private final MenuItem item;

    public MenuActionObserver(ProductListPresenter presenter, Product product, MenuItem item) {
        this.presenter = presenter;
        this.product = product;
        this.item = item;
    }

    @Override
    public void onSuccess(ShoppingListResult result) {
        ProductListActivity activity = (ProductListActivity) presenter.view;
        // The item may be null; then only the snackbar is shown.
        if (item != null) {
            // Checked means the product is now on the list, unchecked that the toggle took it off.
            item.setChecked(result.added);
        }
        activity.snackbarHelper.show(activity.productRecyclerView, result.added
                ? R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS : R.string.productlist_removed_from_shoppinglist);
    }

    @Override
    public void onError(Throwable e) {
        ProductListActivity activity = (ProductListActivity) presenter.view;
        // The same failure text is shown whether the toggle was adding or removing.
        activity.snackbarHelper.show(activity.productRecyclerView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED);
    }
}
