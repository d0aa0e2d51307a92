/*
 * Tests the leaflet web screens and the payment methods page. Each screen is opened, and the test
 * waits until its WebView has loaded the expected path under the API base URL. The shared helper
 * then checks back handling: with web history, back goes back inside the page, and without it,
 * back pops the destination.
 */
package com.melretro.shop

import android.content.Intent
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.main.more.paymentmethod.PaymentMethodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeafletTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base = context.getString(R.string.api_base_url)

    /** The destination shows its page; back walks the page's history, then leaves the screen. */
    private fun showsPageAndWalksBack(destination: Int, path: String) {
        val activity = Shop.open(destination)
        Shop.until("page") { Shop.webView(activity)?.let { shadowOf(it).lastLoadedUrl } == base + path }
        val webView = shadowOf(Shop.webView(activity))
        // The shadow's canGoBack is set by hand because no real history exists, and one back press
        // must turn into exactly one goBack call.
        webView.setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        webView.setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        Shop.idle()
        // Only checks that the destination changed, not which one is shown next.
        assertNotEquals(destination, Shop.host(activity).navController.currentDestination!!.id)
    }

    @Test
    fun webLeaflet() = showsPageAndWalksBack(R.id.leafletFragment, "web/leaflets/weekly")

    @Test
    fun flippLeaflet() = showsPageAndWalksBack(R.id.flippLeafletFragment, "web/leaflets/weekly")

    @Test
    fun publitasLeaflet() = showsPageAndWalksBack(R.id.publitasLeafletFragment, "web/leaflets/publitas")

    @Test
    fun leafletOverview() {
        val activity = Shop.open(R.id.prospektOverviewFragment)
        Shop.until("overview") { Shop.webView(activity)?.let { shadowOf(it).lastLoadedUrl } == base + "web/leaflets" }
    }

    @Test
    fun paymentMethodsPage() {
        server.ShopServer.start()
        val activity = Screen.start(Intent(context, PaymentMethodActivity::class.java))
        Shop.until("payment methods") { Shop.webView(activity)?.let { shadowOf(it).lastLoadedUrl } == base + "web/payment-methods" }
    }
}
