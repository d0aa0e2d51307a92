/*
 * Pairs the selected region use case with the store cache; both are fixed at construction and form
 * its whole state.
 */
package shared.app.core.storefinder.clean.domain.region.usecase;

import app.core.main.storefinder.feature.data.repository.search.StoreCache;

/** The stores of the chosen region. */
public class GetRegionFilterUseCase {
    private final GetSelectedRegionUseCase selectedRegion;
    private final StoreCache stores;

    public GetRegionFilterUseCase(GetSelectedRegionUseCase selectedRegion, StoreCache stores) {
        this.selectedRegion = selectedRegion;
        this.stores = stores;
    }
}
