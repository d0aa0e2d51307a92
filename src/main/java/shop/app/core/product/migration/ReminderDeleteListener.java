/*
 * Observer for a reminder deletion that only logs: completion at debug level with the product id
 * and the worker's class name, failure as an error with the product id. onSubscribe ignores the
 * disposable, so this observer never cancels the work.
 */
package shop.app.core.product.migration;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/** Logs the end of the reminder deletion for a product the server no longer knows. */
public class ReminderDeleteListener implements CompletableObserver {
    private final Object worker;
    private final String productId;

    public ReminderDeleteListener(Object worker, String productId) {
        this.worker = worker;
        this.productId = productId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Timber.d("Deleted reminders and product '%s' (%s)", productId, worker.getClass().getSimpleName());
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Could not delete reminders of product '%s'", productId);
    }
}
