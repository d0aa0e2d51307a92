/*
 * Shows the outcome of adding a product to the shopping list as a snackbar on the list screen's
 * recycler view. A success snackbar gets a button that opens the list when an opener was given. A
 * failure gets a plain message with no retry.
 */
package base.shared.app.productlist;

import com.melretro.app.productlist.ProductListActivity;

import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/** Reports a product put on the shopping list. */
public class AddToShoppingListObserver extends DisposableSingleObserver<Object> {
    private final ProductListPresenter presenter;
    private final Runnable openList;

    public AddToShoppingListObserver(ProductListPresenter presenter, Runnable openList) {
        this.presenter = presenter;
        this.openList = openList;
    }

    @Override
    public void onSuccess(Object product) {
        // presenter.view must be the ProductListActivity by the time the result arrives, or the
        // cast throws.
        ProductListActivity activity = (ProductListActivity) presenter.view;
        // A null openList means the success snackbar carries no action button.
        if (openList != null) {
            activity.snackbarHelper.showWithAction(activity.productRecyclerView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS,
                    R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS_SNACKBAR_BUTTON, v -> openList.run());
        } else {
            activity.snackbarHelper.show(activity.productRecyclerView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_SUCCESS);
        }
    }

    @Override
    public void onError(Throwable e) {
        ProductListActivity activity = (ProductListActivity) presenter.view;
        activity.snackbarHelper.show(activity.productRecyclerView, R.string.PRODUCT_DETAILS_ADD_SHOPPINGLIST_FAILED);
    }
}
