/*
 * Holds the stores of the last search in one list that set replaces wholesale, and exposes the
 * store mapper it was built with.
 */
package app.core.main.storefinder.feature.data.repository.search;

import java.util.ArrayList;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import app.core.main.common.data.store.model.mapper.StoreMapper;

/** The stores of the last search. */
public class SearchDataSource {
    public final StoreMapper storeMapper;
    public final List<Store> results = new ArrayList<>();

    public SearchDataSource(StoreMapper storeMapper) {
        this.storeMapper = storeMapper;
    }

    public void set(List<Store> stores) {
        // Clearing first makes each set a replacement rather than an append.
        results.clear();
        results.addAll(stores);
    }
}
