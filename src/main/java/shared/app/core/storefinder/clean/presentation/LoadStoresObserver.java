/*
 * The base observer for store loads: on start it shows the bottom sheet, each emitted list goes to
 * presenter.showStores and an error goes to presenter.showError. Subclasses override onStart to
 * adjust the query or the search bar first and then call super.
 */
package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** Loads the stores of the current search and filters and shows them. */
public class LoadStoresObserver extends DisposableObserver<List<Store>> {
    protected final StorefinderPresenter presenter;
    public boolean forceReload;

    public LoadStoresObserver(StorefinderPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    /**
     * The view must be a StorefinderOverviewActivity, or this cast throws.
     */
    @Override
    protected void onStart() {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        activity.bottomSheetController.show();
    }

    @Override
    public void onNext(List<Store> stores) {
        presenter.showStores(stores);
    }

    @Override
    public void onError(Throwable e) {
        presenter.showError(e);
    }

    /**
     * Completion does nothing here: the sheet shown on start is hidden by showStores or replaced
     * by showError.
     */
    @Override
    public void onComplete() {
    }
}
