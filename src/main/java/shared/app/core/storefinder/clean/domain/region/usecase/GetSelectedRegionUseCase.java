/*
 * Keeps the store settings repository as regionRepository, fixed at construction as its only
 * field.
 */
package shared.app.core.storefinder.clean.domain.region.usecase;

import app.core.main.common.data.store.StoreSettingsRepository;

/** The region the user chose. */
public class GetSelectedRegionUseCase {
    private final StoreSettingsRepository regionRepository;

    public GetSelectedRegionUseCase(StoreSettingsRepository regionRepository) {
        this.regionRepository = regionRepository;
    }
}
