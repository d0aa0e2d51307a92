/*
 * Holds the store settings repository, fixed at construction, as its only state.
 */
package shared.app.core.favorites.domain.usecase;

import app.core.main.common.data.store.StoreSettingsRepository;

/** Reads the favourite stores. */
public class GetFavoritesUseCase {
    private final StoreSettingsRepository repository;

    public GetFavoritesUseCase(StoreSettingsRepository repository) {
        this.repository = repository;
    }
}
