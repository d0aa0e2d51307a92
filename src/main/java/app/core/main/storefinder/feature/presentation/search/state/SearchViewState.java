package app.core.main.storefinder.feature.presentation.search.state;

import java.util.List;

import app.core.main.common.data.store.model.Store;

/** What a search showed: its stores (empty for no results) or an error message. */
public class SearchViewState {

    public interface Listener {
    }

    public final List<Store> stores;
    public final int errorMessage;

    public SearchViewState(List<Store> stores, int errorMessage) {
        this.stores = stores;
        this.errorMessage = errorMessage;
    }

    public boolean isEmpty() {
        return errorMessage == 0 && stores.isEmpty();
    }
}
