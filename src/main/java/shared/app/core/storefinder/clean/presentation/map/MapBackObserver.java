/*
 * On each emission, clears the map's selected store and redraws all markers if the map exists. The
 * emitted value is not read, and errors are only logged.
 */
package shared.app.core.storefinder.clean.presentation.map;

import io.reactivex.rxjava3.observers.DisposableObserver;
import timber.log.Timber;

/** Back from a store: its marker is no longer selected. */
public class MapBackObserver extends DisposableObserver<Boolean> {
    private final StoreMapPresenter presenter;

    public MapBackObserver(StoreMapPresenter presenter, Object params) {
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
