package shared.app.core.storefinder.clean.presentation.map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import timber.log.Timber;

/** Resets the map to all stores. */
public class ResetMapObserver extends DisposableObserver<Boolean> {
    private final StoreMapPresenter presenter;

    public ResetMapObserver(StoreMapPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean reset) {
        presenter.controller.clearSelection();
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e);
    }

    @Override
    public void onComplete() {
    }
}
