/*
 * Maps each server store in order through the store mapper, so the result has one Store at the
 * same index for each entry, and empty input gives an empty list. The opening hours mapper is
 * passed in on each call rather than held.
 */
package app.core.main.storefinder.feature.data.repository.search;

import java.util.ArrayList;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import app.core.main.common.data.store.model.StoreWeb;
import app.core.main.common.data.store.model.mapper.OpeningHoursMapper;
import app.core.main.common.data.store.model.mapper.StoreMapper;

public class StoreResultMapper {
    private final StoreMapper storeMapper;

    public StoreResultMapper(StoreMapper storeMapper) {
        this.storeMapper = storeMapper;
    }

    public List<Store> map(List<StoreWeb> stores, OpeningHoursMapper hoursMapper) {
        List<Store> result = new ArrayList<>();
        for (StoreWeb web : stores) {
            result.add(storeMapper.map(web, hoursMapper));
        }
        return result;
    }
}
