package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** Closes the search: the search bar goes and all stores come back. */
public class SearchToggleObserver extends DisposableObserver<List<Store>> {
    private final StorefinderPresenter presenter;

    public SearchToggleObserver(StorefinderPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    protected void onStart() {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        presenter.query = null;
        activity.hideSearchBar();
        activity.searchController.setActive(false);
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

    @Override
    public void onComplete() {
    }
}
