/*
 * Drives the catalog listings through CatalogScreens: a known and an unknown category listing, the
 * buy-again list before and after sign-in, a promotion listing, favourites kept in FavoritesDb,
 * and a shopping list that must outlive its activity. Each test opens its destination by id with
 * arguments and waits for server text before acting, since loading happens off the main thread.
 */
package com.melretro.ui.catalog

import androidx.core.os.bundleOf
import b7.Listing
import com.melretro.R
import com.melretro.data.favorites.FavoritesDb
import dg.AldiAuth
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingsTest {

    @Test
    fun detailedListingShowsTheCategoryAndATapOpensTheProduct() {
        val screens = CatalogScreens()
        // The category goes in under the argument key listing; caviar below is a listing the
        // server does not know.
        screens.open(R.id.detailedListingFragment, bundleOf("listing" to Listing("cheese")))
        assertTrue("Cheese" in screens.await("Sharp Cheddar Cheese"))
        screens.click("Sharp Cheddar Cheese")
        screens.await("In stock")
        screens.open(R.id.detailedListingFragment, bundleOf("listing" to Listing("caviar")))
        screens.await("Listing not found")
    }

    @Test
    fun buyAgainListsTheSignedInCustomersProducts() {
        val screens = CatalogScreens()
        screens.open(R.id.buyAgainListingFragment, bundleOf())
        screens.await("Sign in to see the products you bought")
        val auth = AldiAuth.services(screens.activity).aldiAuth()
        // Signs in through the auth service directly, using the state from its own login intent
        // rather than a browser; runBlocking waits for the suspend call.
        runBlocking { auth.login("code-jane", auth.loginIntent().data!!.getQueryParameter("state")) }
        screens.open(R.id.buyAgainListingFragment, bundleOf())
        // await matches by substring, so first picks the entry whose text is exactly Whole Milk.
        screens.click(screens.await("Whole Milk").first { it == "Whole Milk" })
        screens.await("In stock")
    }

    @Test
    fun onSaleDateListingShowsThePromotionsProducts() {
        val screens = CatalogScreens()
        screens.open(R.id.onSaleDateProductListingFragment, bundleOf("productCode" to "wed-deals", "listingName" to "Wednesday"))
        val shown = screens.await("Wednesday deals (2024-12-04)")
        assertTrue("Sharp Cheddar Cheese" in shown && "Chocolate Milk" in shown)
    }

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
        // The count is read on a separate thread and get() waits for it; nothing may be left after
        // Remove.
        assertEquals(0, Executors.newSingleThreadExecutor().submit<Int> { FavoritesDb.instance!!.favoritesDao().getAll().size }.get())
    }

    @Test
    fun shoppingListEntriesAreAddedCheckedOffRemovedAndKept() {
        val screens = CatalogScreens()
        screens.open(R.id.shoppingListFragment, bundleOf())
        screens.await("Your shopping list is empty")
        screens.type("Apples")
        screens.click("Add")
        // Counts checked entries over all entries: one unchecked entry shows (0/1), and tapping
        // Apples checks it off to (1/1).
        screens.await("Shopping list (0/1)")
        screens.click("Apples")
        screens.await("Shopping list (1/1)")

        // A second helper starts a new MainActivity, so the checked entry must come back from
        // storage, not from the first activity's state.
        val again = CatalogScreens()
        again.open(R.id.shoppingListFragment, bundleOf())
        assertTrue("Apples" in again.await("Shopping list (1/1)"))
        again.click("Remove")
        again.await("Your shopping list is empty")
    }
}
