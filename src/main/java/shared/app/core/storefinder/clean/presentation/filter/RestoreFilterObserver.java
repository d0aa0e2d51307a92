package shared.app.core.storefinder.clean.presentation.filter;

import io.reactivex.rxjava3.observers.DisposableObserver;
import shared.app.core.storefinder.clean.domain.search.model.FilterState;
import timber.log.Timber;

/** Shows the filter rows again after recreation. */
public class RestoreFilterObserver extends DisposableObserver<FilterState> {
    private final FilterPresenter presenter;

    public RestoreFilterObserver(FilterPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    protected void onStart() {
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
