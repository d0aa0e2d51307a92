/*
 * Reads all favourites when created and after each removal, each time replacing the whole state
 * with loading = false.
 */
package com.melretro.ui.main.more.favorites

import com.melretro.data.favorites.FavoriteProduct
import com.melretro.data.favorites.FavoritesDb
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import viewmodel.StateViewModel

data class FavoritesState(val loading: Boolean = true, val favorites: List<FavoriteProduct> = emptyList())

/** The favourites stored on the device; removing one deletes its row. */
@HiltViewModel
class FavoritesViewModel @Inject constructor(private val db: FavoritesDb) : StateViewModel<FavoritesState>(FavoritesState()) {

    init {
        work { reload() }
    }

    /**
     * The delete runs before the reload, so the re-read list reflects the removal. A
     * RuntimeException from either step goes to sendEvent and leaves the list as it was.
     */
    fun remove(favorite: FavoriteProduct) = work {
        try {
            db.favoritesDao().delete(favorite)
            reload()
        } catch (e: RuntimeException) {
            sendEvent(e)
        }
    }

    /**
     * The DAO read happens inside the setState block.
     */
    private fun reload() = setState { FavoritesState(loading = false, favorites = db.favoritesDao().getAll()) }
}
