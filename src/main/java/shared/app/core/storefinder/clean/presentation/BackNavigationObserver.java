/*
 * Receives the end of a back navigation and only logs it: each emitted value writes a debug line,
 * and an error is logged as a warning rather than shown to the user.
 */
package shared.app.core.storefinder.clean.presentation;

import io.reactivex.rxjava3.observers.DisposableObserver;
import timber.log.Timber;

/** The end of a back navigation out of the details or the expanded list. */
public class BackNavigationObserver extends DisposableObserver<Object> {

    public BackNavigationObserver(Object params) {
    }

    @Override
    public void onNext(Object params) {
        Timber.d("Back to the store list");
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e);
    }

    @Override
    public void onComplete() {
    }
}
