/*
 * Runs a server search and maps the result into stores with the given result mapper and this
 * repository's opening hours mapper. Every store goes into the cache before the list is emitted.
 * get reads only the cache, so it knows a store only after a search has returned it.
 */
package app.core.main.storefinder.feature.data.repository.search;

import java.util.List;

import app.core.main.common.data.store.model.Store;
import app.core.main.common.data.store.model.mapper.OpeningHoursMapper;
import io.reactivex.rxjava3.core.Single;

/** Stores from the server, kept in the cache as they come. */
public class StoreRepository {
    private final SearchApi api;
    private final OpeningHoursMapper hoursMapper;
    private final StoreCache cache;

    public StoreRepository(SearchApi api, OpeningHoursMapper hoursMapper, StoreCache cache) {
        this.api = api;
        this.hoursMapper = hoursMapper;
        this.cache = cache;
    }

    public Single<List<Store>> search(String path, StoreResultMapper mapper) {
        return api.search(path).map(stores -> {
            List<Store> result = mapper.map(stores, hoursMapper);
            for (Store store : result) {
                cache.put(store);
            }
            return result;
        });
    }

    public Store get(String id) {
        return cache.get(id);
    }
}
