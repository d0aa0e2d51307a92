package shared.app.core.storefinder.clean.presentation;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableObserver;

/** Searches the stores of the term typed in the search bar. */
public class ListSearchObserver extends DisposableObserver<List<Store>> {
    private final StorefinderPresenter presenter;

    public ListSearchObserver(StorefinderPresenter presenter, Object params) {
        this.presenter = presenter;
    }

    @Override
    protected void onStart() {
        StorefinderOverviewActivity activity = (StorefinderOverviewActivity) presenter.view;
        presenter.query = activity.searchViewController.searchField.getText();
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
