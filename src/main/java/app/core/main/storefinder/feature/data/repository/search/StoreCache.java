/*
 * Keeps each store under its id, with a later store of the same id replacing the earlier one; both
 * methods are synchronized for use from several threads.
 */
package app.core.main.storefinder.feature.data.repository.search;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.main.common.data.store.model.Store;

/** Stores found in this process, by id. */
public class StoreCache {
    private final Map<String, Store> stores = new LinkedHashMap<>();

    public synchronized void put(Store store) {
        stores.put(store.id, store);
    }

    public synchronized Store get(String id) {
        return stores.get(id);
    }
}
