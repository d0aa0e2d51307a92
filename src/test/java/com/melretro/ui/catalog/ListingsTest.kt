package com.melretro.ui.catalog

import androidx.core.os.bundleOf
import b7.Listing
import com.melretro.R
import com.melretro.data.favorites.FavoritesDb
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingsTest {

    @Test
    fun favouritesAreListedAndRemoved() {
        val screens = CatalogScreens()
        screens.open(R.id.productDetailsFragment, bundleOf("productUrl" to "bananas/4088600323450"))
        screens.await("In stock")
        screens.click("Add to favourites")
        screens.await("Remove from favourites")
        screens.open(R.id.favoritesFragment, bundleOf())
        screens.await("Bananas")
        screens.click("Remove")
        screens.await("No favourites yet")
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { FavoritesDb.instance!!.favoritesDao().getAll().size }.get())
    }

}
