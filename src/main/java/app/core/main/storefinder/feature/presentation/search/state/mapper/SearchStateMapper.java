package app.core.main.storefinder.feature.presentation.search.state.mapper;

import java.util.Collections;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import app.core.main.storefinder.feature.presentation.search.state.SearchViewState;

public class SearchStateMapper {

    public SearchViewState results(List<Store> stores) {
        return new SearchViewState(stores, 0);
    }

    public SearchViewState error(int message) {
        return new SearchViewState(Collections.emptyList(), message);
    }
}
