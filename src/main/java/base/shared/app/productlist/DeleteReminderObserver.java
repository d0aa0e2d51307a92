/*
 * Ends a reminder deletion on the list screen by clearing the loading indicator on every outcome,
 * then showing a confirmation or a retry snackbar. A result that reports no deletion is handled
 * like an error. Retrying calls the screen's deleteReminder again with the same product.
 */
package base.shared.app.productlist;

import com.melretro.app.productlist.ProductListActivity;
import com.melretro.app.webservice.model.reminder.ReminderResult;

import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import shop.app.core.product.model.Product;

/** Reports a reminder deletion; a failed one can be retried from the snackbar. */
public class DeleteReminderObserver extends DisposableSingleObserver<ReminderResult> {
    private final ProductListPresenter presenter;
    private final Product product;

    public DeleteReminderObserver(ProductListPresenter presenter, Product product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public void onSuccess(ReminderResult result) {
        ProductListActivity activity = (ProductListActivity) presenter.view;
        // Cleared before the result is checked, so the indicator is turned off on both the success
        // and the failure path.
        activity.setLoading(false);
        if (result.isDeletionSuccessful()) {
            activity.snackbarHelper.show(activity.productRecyclerView, R.string.PRODUCT_DETAILS_REMINDER_DELETED);
        } else {
            fail(activity);
        }
    }

    @Override
    public void onError(Throwable e) {
        ProductListActivity activity = (ProductListActivity) presenter.view;
        activity.setLoading(false);
        fail(activity);
    }

    private void fail(ProductListActivity activity) {
        // The lambda captures this observer's product, so a retry repeats exactly the same
        // deletion.
        activity.showRetrySnackbar(R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED, true, () -> activity.deleteReminder(product));
    }
}
