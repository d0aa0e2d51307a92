/*
 * Delivers a reload triggered by opening or closing the filter drawer; unlike LoadStoresObserver
 * it shows no sheet on start, and only forwards the stores to showStores or the error to
 * showError.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** Reloads the stores after the filter drawer opened or closed, with the checked filters. */
public class ToggleFilterObserver extends DisposableObserver<List<Store>> {
    private final StorefinderPresenter presenter;

    public ToggleFilterObserver(StorefinderPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<Store> stores) {
        presenter.showStores(stores);
    }

    @Override
    public void onError(Throwable e) {
        presenter.showError(e);
    }

    @Override
    public void onComplete() {
    }
}
