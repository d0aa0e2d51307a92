/*
 * Keeps the store settings repository given at construction as its single field.
 */
package shared.app.core.favorites.domain.usecase;

import app.core.main.common.data.store.StoreSettingsRepository;

/** Stores a favourite store. */
public class SaveFavoriteUseCase {
    private final StoreSettingsRepository repository;

    public SaveFavoriteUseCase(StoreSettingsRepository repository) {
        this.repository = repository;
    }
}
