/*
 * Round-trips one favourite product through the Room database built by DatabaseModule and checks
 * that it comes back unchanged.
 */
package com.melretro.data

import com.melretro.data.di.DatabaseModule
import com.melretro.data.favorites.FavoriteProduct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FavoritesDbTest {

    @Test
    fun insertedFavouriteIsReadBack() {
        val db = DatabaseModule.provideFavoritesDb(RuntimeEnvironment.getApplication())
        val product = FavoriteProduct(
            sku = "4088600123456", name = "Whole Milk", brandName = "Farm", imageUrl = null, onSale = "Dec 1",
            displayPrice = "$2.49", productPrice = 2.49, depositPrice = 10, displayUnit = "1 gal",
            depositLabelLong = null, depositLabel = null, wasPriceDisplay = "$2.99", comparisonPriceDisplay = null,
            randomWeightType = 0, sellingSize = null, displayParWeight = null,
            productAvailabilityStatus = "shopping_list_available_product", shoppingListMarkedDone = true,
            quantity = 2, energyClassImage = null, energyClass = "A", energyClassContentDescription = null,
            additionalInfo = "organic",
        )
        // Room refuses queries on the main thread.
        val (id, read) = Executors.newSingleThreadExecutor().submit<Pair<Long, List<FavoriteProduct>>> {
            // Insert returns the generated row id, and getAll runs after it on the same executor
            // thread, so the read sees the new row.
            db.favoritesDao().insert(product) to db.favoritesDao().getAll()
        }.get()
        db.close()
        // With the generated id copied in, data class equality checks that every column
        // round-trips, including the nulls, the quantity and the done flag.
        assertEquals(listOf(product.copy(id = id)), read)
    }
}
