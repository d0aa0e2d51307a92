/*
 * Fills the filter view from a stream of filter states. The view is emptied when the subscription
 * starts, and then each state adds one row in the order it is emitted. Errors are only logged.
 */
package shared.app.core.storefinder.clean.presentation.filter;

import io.reactivex.rxjava3.observers.DisposableObserver;
import shared.app.core.storefinder.clean.domain.search.model.FilterState;
import timber.log.Timber;

/** Shows the filter rows with the stored states on a fresh start. */
public class InitialFilterObserver extends DisposableObserver<FilterState> {
    private final FilterPresenter presenter;

    public InitialFilterObserver(FilterPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    protected void onStart() {
        // onStart runs before the first onNext, so rows from an earlier run never double up.
        presenter.view.clear();
    }

    @Override
    public void onNext(FilterState state) {
        presenter.view.addFilter(state);
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e);
    }

    @Override
    public void onComplete() {
    }
}
