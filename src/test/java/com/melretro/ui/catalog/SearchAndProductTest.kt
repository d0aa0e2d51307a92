/*
 * Drives the catalog search and product-detail screens through CatalogScreens under Robolectric.
 * Each test builds its own CatalogScreens and opens a navigation destination with an argument
 * bundle. It then alternates type and click calls with await, which waits for a text and returns
 * the screen's texts, and the asserts check that list. The product test also reads FavoritesDb on
 * a worker thread. It then walks the sign-in redirect through HandleAuthIntentActivity before
 * adding to the cart.
 */
package com.melretro.ui.catalog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.melretro.R
import com.melretro.Screen
import com.melretro.data.favorites.FavoritesDb
import com.melretro.shop.Shop
import com.melretro.ui.login.HandleAuthIntentActivity
import dg.AldiAuth
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchAndProductTest {

    /**
     * Used only to resolve the auth redirect URI string resource when building the sign-in answer.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun typingSuggestsSubmittingListsAndATapOpensTheProduct() {
        val screens = CatalogScreens()
        screens.open(R.id.searchFragment, bundleOf())
        screens.type("milk")
        // The suggestion shows while the query is still being typed; the next call submits the
        // same query to get the full result list.
        screens.await("chocolate milk")
        screens.type("milk", submit = true)
        val results = screens.await("2 results")
        assertTrue("Whole Milk" in results && "Chocolate Milk" in results)
        screens.click("Whole Milk")
        val details = screens.await("In stock")
        assertTrue("$2.49" in details && "Meadow Valley" in details)
        // Tapping a result row navigates to the product details destination, not just a dialog.
        assertEquals(R.id.productDetailsFragment, screens.nav.currentDestination!!.id)
    }

    @Test
    fun filtersAndSortChangeTheResults() {
        val screens = CatalogScreens()
        screens.open(R.id.searchFragment, bundleOf())
        screens.type("dairy", submit = true)
        screens.await("3 results")
        screens.click("Filters")
        // The facet label carries its match count, so "(1)" must match the data or the click finds
        // nothing.
        screens.click("Oak Creek Dairy (1)")
        screens.click("Show results")
        val filtered = screens.await("1 results")
        assertTrue("Sharp Cheddar Cheese" in filtered && "Whole Milk" !in filtered)

        screens.click("Filters")
        // Clicking the selected facet again clears it, so the sort applies to all 3 results, as
        // the "3 results" wait confirms.
        screens.click("Oak Creek Dairy (1)")
        screens.click("Price high to low")
        screens.click("Show results")
        val sorted = screens.await("3 results")
        // the rows that fit the screen: the dearest first (relevance puts the cheese last)
        assertEquals(listOf("Sharp Cheddar Cheese", "Whole Milk"), sorted.filter { it.contains("Milk") || it.contains("Cheese") }.take(2))
    }

    @Test
    fun aKeywordRedirectOpensItsPageAndAnUnknownWordFindsNothing() {
        val screens = CatalogScreens()
        screens.open(R.id.searchFragment, bundleOf())
        screens.type("caviar", submit = true)
        screens.await("No results for \"caviar\"")
        screens.type("deals", submit = true)
        val page = screens.await("Bananas")
        assertTrue("Sharp Cheddar Cheese" in page)
        assertEquals(R.id.curatedPlpFragment, screens.nav.currentDestination!!.id)
    }

    @Test
    fun productDetailsAddToCartFavouriteAndDescription() {
        val screens = CatalogScreens()
        // productUrl is a slug followed by the SKU; the favourite saved below is keyed by that
        // trailing SKU.
        screens.open(R.id.productDetailsFragment, bundleOf("productUrl" to "sharp-cheddar-cheese/4088600223453", "navSource" to "search"))
        assertTrue("Was $3.19" in screens.await("In stock"))
        screens.click("Add to favourites")
        screens.await("Remove from favourites")
        val db = FavoritesDb.instance!!
        // The DAO read runs on its own single-thread executor and get() blocks until the list of
        // SKUs is back.
        val skus = Executors.newSingleThreadExecutor().submit<List<String>> { db.favoritesDao().getAll().map { it.sku } }.get()
        assertEquals(listOf("4088600223453"), skus)

        // a guest's add starts the sign-in; its answer signs in and the OK result returns to the reloaded product
        screens.click("Add to cart")
        // As a guest, Add to cart starts an activity whose URI path is the authorize endpoint; its
        // state parameter is reused below.
        val signIn = shadowOf(screens.activity).nextStartedActivity
        assertEquals("/auth/authorize", signIn.data!!.path)
        // The redirect carries a code and copies back the state the authorize request sent, so the
        // two match.
        val redirect = Uri.parse(context.getString(R.string.auth_redirect_uri)).buildUpon()
            .appendQueryParameter("code", "code-jane").appendQueryParameter("state", signIn.data!!.getQueryParameter("state")).build()
        Screen.start(Intent(Intent.ACTION_VIEW, redirect).setClass(context, HandleAuthIntentActivity::class.java))
        // Waits until the login flag reports signed in before the sign-in result is delivered.
        Shop.until("signed in") { AldiAuth.isLoggedIn }
        // Delivering RESULT_OK for the sign-in intent returns to the product, which reloads with
        // the favourite still set.
        shadowOf(screens.activity).receiveResult(signIn, Activity.RESULT_OK, null)
        screens.await("Remove from favourites")
        screens.click("Add to cart")
        // The second add, now signed in, reaches the cart and the count shows 1.
        screens.await("1 items in cart")

        screens.click("Description")
        // The description sheet offers a Close action, so waiting for "Close" returns its texts.
        assertTrue("Aged sharp cheddar, 8 oz block." in screens.await("Close"))
    }

    @Test
    fun unknownAndOutOfStockProducts() {
        val screens = CatalogScreens()
        // An unknown product URL leads to the not-found state rather than a crash.
        screens.open(R.id.productDetailsFragment, bundleOf("productUrl" to "nothing/0000"))
        screens.await("Product not found")
        // The same CatalogScreens can open another destination; this product is out of stock.
        screens.open(R.id.productDetailsFragment, bundleOf("productUrl" to "sourdough-bread/4088600423457"))
        screens.await("Out of stock")
        screens.click("Add to cart")
        // An add on an out-of-stock product must not change the cart, so no cart count text
        // appears.
        assertFalse(screens.texts().any { "items in cart" in it })
    }
}
