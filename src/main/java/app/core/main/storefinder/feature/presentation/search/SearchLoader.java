/*
 * Observer for one search: a success passes the stores, with the source given at construction, to
 * the presenter, and a failure passes the throwable. As a DisposableSingleObserver it can be
 * handed to UseCase.execute and is cancelled with it.
 */
package app.core.main.storefinder.feature.presentation.search;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/** Hands a search's stores (or its error) to the presenter. */
public class SearchLoader extends DisposableSingleObserver<List<Store>> {
    private final SearchPresenter presenter;
    private final String source;

    public SearchLoader(SearchPresenter presenter, String source) {
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public void onSuccess(List<Store> stores) {
        presenter.onStoresFound(stores, source);
    }

    @Override
    public void onError(Throwable e) {
        presenter.onSearchFailed(e);
    }
}
