/*
 * Keeps two repositories, store settings as regionRepository and the stores one, fixed at
 * construction as its whole state.
 */
package shared.app.core.storefinder.clean.domain.region.usecase;

import app.core.main.common.data.store.StoreSettingsRepository;
import app.core.main.storefinder.feature.data.repository.search.StoreRepository;

/** The regions of the stores. */
public class GetRegionsUseCase {
    private final StoreSettingsRepository regionRepository;
    private final StoreRepository stores;

    public GetRegionsUseCase(StoreSettingsRepository regionRepository, StoreRepository stores) {
        this.regionRepository = regionRepository;
        this.stores = stores;
    }
}
