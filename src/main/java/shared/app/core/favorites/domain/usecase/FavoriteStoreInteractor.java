/*
 * Groups the use cases that read and save favourites with a store cache held as favoriteStore. All
 * three are fixed at construction and form its whole state.
 */
package shared.app.core.favorites.domain.usecase;

import app.core.main.storefinder.feature.data.repository.search.StoreCache;

/** The favourite store: read, saved, looked up. */
public class FavoriteStoreInteractor {
    private final GetFavoritesUseCase getFavorites;
    private final SaveFavoriteUseCase saveFavorite;
    private final StoreCache favoriteStore;

    public FavoriteStoreInteractor(GetFavoritesUseCase getFavorites, SaveFavoriteUseCase saveFavorite, StoreCache favoriteStore) {
        this.getFavorites = getFavorites;
        this.saveFavorite = saveFavorite;
        this.favoriteStore = favoriteStore;
    }
}
