/*
 * Builds a store search request from the typed term and the selected features, sends it, and turns
 * the response into Store objects. Every mapped store is put into the store cache before any
 * sorting. When the location service reports a position, the list is ordered by distance from it;
 * otherwise the server's order stays. Mapping, caching and sorting run inside the returned Single,
 * but the request path itself is built as soon as search is called.
 */
package shared.app.core.storefinder.clean.domain.store.usecase;

import android.location.Location;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.main.common.data.store.model.Store;
import app.core.main.common.data.store.model.mapper.OpeningHoursMapper;
import app.core.main.common.data.store.model.mapper.StoreMapper;
import app.core.main.storefinder.feature.data.repository.search.SearchApi;
import app.core.main.storefinder.feature.data.repository.search.SearchParams;
import app.core.main.storefinder.feature.data.repository.search.SearchRequestMapper;
import app.core.main.storefinder.feature.data.repository.search.StoreCache;
import app.core.main.storefinder.feature.data.repository.search.StoreResultMapper;
import io.reactivex.rxjava3.core.Single;
import shared.app.core.components.GeoHelper;
import shared.app.core.location.geo.domain.usecase.lookup.GetCurrentLocationUseCase;
import shared.app.core.maps.DistanceCalculator;
import shared.app.core.storefinder.clean.domain.feature.usecase.GetStoreFeaturesUseCase;
import shared.app.core.storefinder.clean.domain.search.usecase.SearchLocationUseCase;

/** The stores of a term with the checked features from the server, nearest first when the position is known. */
public class SearchStoresUseCase {
    private final GetCurrentLocationUseCase currentLocation;
    private final SearchLocationUseCase searchLocation;
    private final StoreCache cache;
    private final SearchApi api;
    /**
     * Public so the filter drawer's presenter writes into the same features object whose selection
     * this search reads.
     */
    public final GetStoreFeaturesUseCase features;
    private final GeoHelper services;

    public SearchStoresUseCase(GetCurrentLocationUseCase currentLocation, SearchLocationUseCase searchLocation,
                               StoreCache cache, SearchApi api, GetStoreFeaturesUseCase features, GeoHelper services) {
        this.currentLocation = currentLocation;
        this.searchLocation = searchLocation;
        this.cache = cache;
        this.api = api;
        this.features = features;
        this.services = services;
    }

    public Single<List<Store>> search(CharSequence term) {
        // The term and the selected features are read now, when search() is called, not when the
        // Single is subscribed, so a filter change after this call does not alter this request.
        String path = new SearchRequestMapper().map(new SearchParams(searchLocation.queryMapper.map(term), features.selected()));
        return api.search(path).map(found -> {
            List<Store> stores = new StoreResultMapper(new StoreMapper()).map(found, new OpeningHoursMapper());
            // Every mapped store is cached, including those that end up last after sorting.
            for (Store store : stores) {
                cache.put(store);
            }
            // The position is requested only when the status equals LOCATION_AVAILABLE; for any
            // other status here stays null and no sort happens.
            Location here = services.getLocationStatus() == GeoHelper.LOCATION_AVAILABLE ? currentLocation.get() : null;
            // A null position, whether from the status check or from get(), keeps the server's
            // order.
            if (here != null) {
                DistanceCalculator distance = new DistanceCalculator();
                // Sorts the list in place by ascending distance; Collections.sort is stable, so
                // stores at equal distance keep their server order. Example: distances 3.2, 0.8
                // and 1.5 come out as 0.8, 1.5, 3.2.
                Collections.sort(stores, Comparator.comparingDouble(store -> distance.distance(here, store)));
            }
            // The returned list is the same instance whose stores were cached, possibly reordered.
            return stores;
        });
    }
}
