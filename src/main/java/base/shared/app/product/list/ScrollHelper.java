/*
 * Defers the scroll restore to a later main-thread turn by observing an already completed
 * Completable there. It then calls the list-shown callback unless the activity is finishing.
 */
package base.shared.app.product.list;

import android.app.Activity;

import base.shared.app.productlist.ScrollCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Restores the scroll position after the rows were laid out (on the next main-thread turn). */
public class ScrollHelper {
    public final CompositeDisposable disposables = new CompositeDisposable();
    private final Activity activity;
    private final ScrollCallback callback;

    public ScrollHelper(Activity activity, ScrollCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void restoreScroll() {
        // Disposing the composite before that turn drops the pending callback.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            if (!activity.isFinishing()) {
                callback.onListShown();
            }
        }));
    }
}
