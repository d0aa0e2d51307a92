/*
 * Opens the filter view each time the stream emits, without reading the emitted value; errors are
 * only logged.
 */
package shared.app.core.storefinder.clean.presentation.filter;

import io.reactivex.rxjava3.observers.DisposableObserver;
import timber.log.Timber;

/** Opens the filter drawer. */
public class OpenFilterObserver extends DisposableObserver<Boolean> {
    private final FilterPresenter presenter;

    public OpenFilterObserver(FilterPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean open) {
        presenter.view.open();
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e);
    }

    @Override
    public void onComplete() {
    }
}
