/*
 * Tests the web-based cart and checkout and the native recommendations screen. The cart page is
 * found by walking the activity's view tree for the first WebView, and it counts as ready once the
 * shadow records a loaded URL. Messages the page would send through the WebBridge JavaScript
 * interface are posted directly, so they reach CartBadge and the bottom navigation badge. Checkout
 * runs in its own activity: page changes are simulated by calling its WebViewClient callbacks, and
 * the activity's result tells a placed order from a cancelled one.
 */
package com.melretro.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.main.cart.CartFragment
import com.melretro.ui.main.cart.checkout.CheckoutActivity
import dg.AldiAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import web.CartBadge
import web.WebBridge

@RunWith(RobolectricTestRunner::class)
class CartTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base = context.getString(R.string.api_base_url)

    private fun cartPage(activity: Activity): WebView {
        // Waits until a WebView exists and has a recorded URL, because before that webView may
        // return null.
        Shop.until("cart page", activity) { webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        return webView(activity)!!
    }

    @Test
    fun signedOutUserGetsTheGuestCartAndItsCountReachesTheApp() {
        val activity = Shop.open(R.id.cartFragment)
        val webView = cartPage(activity)
        assertEquals(base + "cart", shadowOf(webView).lastLoadedUrl)
        // No cookie for the base URL means the cart was loaded as a guest, without sign-in
        // cookies.
        assertNull(CookieManager.getInstance().getCookie(base))
        assertTrue(context.getString(R.string.shop_cart_title) in Screen.texts(activity))

        (shadowOf(webView).getJavascriptInterface(WebBridge.NAME) as WebBridge).postMessage("CartInfo", """{"totalItemsInCart":3}""")
        // Idling lets the bridge message travel on, so a count of 3 in the JSON must reach both
        // CartBadge and the badge on the cart tab.
        Shop.idle()
        assertEquals(3, CartBadge.count.value)
        assertEquals(3, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.cartFragment)!!.number)
    }

    @Test
    fun aSignedInUsersPageIsRestoredWhenComingBack() {
        signIn()
        val activity = Shop.open(R.id.cartFragment)
        cartPage(activity)
        Shop.host(activity).navController.navigate(R.id.myAccountFragment)
        Shop.idle()
        Shop.host(activity).navController.popBackStack()
        Shop.idle()
        val restored = webView(activity)!!
        // A null last URL on the returned WebView shows the page was restored rather than loaded
        // again, and the view model must not report loading.
        assertNull(shadowOf(restored).lastLoadedUrl)
        assertFalse((Shop.fragment(activity) as CartFragment).cartViewModel.state.value.loading)
    }

    @Test
    fun checkoutEndsWithOkAndCheckoutWhenTheOrderIsPlaced() {
        val activity = openCheckout()
        val webView = webView(activity)!!
        assertEquals(base + "web/checkout", shadowOf(webView).lastLoadedUrl)
        assertTrue("Checkout" in Screen.texts(activity))
        // Calling the client's callbacks directly simulates navigation to the confirmation URL,
        // which must finish the activity with RESULT_OK and an intent whose action is CHECKOUT.
        shadowOf(webView).webViewClient.onPageStarted(webView, base + "web/checkout/confirmation", null)
        shadowOf(webView).webViewClient.onPageFinished(webView, base + "web/checkout/confirmation")
        Shop.idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("CHECKOUT", shadowOf(activity).resultIntent.action)
    }

    @Test
    fun leavingTheCheckoutCancelsIt() {
        val activity = openCheckout()
        val webView = webView(activity)!!
        // Starting a load of the cart URL counts as leaving checkout, so the activity finishes
        // with RESULT_CANCELED.
        shadowOf(webView).webViewClient.onPageStarted(webView, base + "cart", null)
        Shop.idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun recommendationsShowTheRecommendedProductsWhileTheBottomBarIsHidden() {
        val activity = Shop.open(R.id.nativeCartRecommendationsFragment)
        Shop.until("recommendations", activity) { Screen.texts(activity).containsAll(listOf("Sharp Cheddar Cheese", "$2.49")) }
        val bottomNav = activity.findViewById<View>(R.id.bottom_navigation)
        // The recommendations screen hides the bottom bar, and navigating to the account tab shows
        // it again.
        assertEquals(View.GONE, bottomNav.visibility)
        Shop.host(activity).navController.navigate(R.id.myAccountFragment)
        Shop.idle()
        assertEquals(View.VISIBLE, bottomNav.visibility)
    }

    private fun openCheckout(): Activity {
        server.ShopServer.start()
        val activity = Screen.start(Intent(context, CheckoutActivity::class.java)
            .putExtra("title", "Checkout").putExtra("url", base + "web/checkout"))
        Shop.until("checkout page") { webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        return activity
    }

    /**
     * Logs in with a code plus the state taken from the login intent's URI, so the exchange
     * matches the pending request, and runBlocking waits for the login to finish.
     */
    private fun signIn() = runBlocking {
        server.ShopServer.start()
        val auth = AldiAuth.services(context).aldiAuth()
        auth.login("code-jane", auth.loginIntent().data!!.getQueryParameter("state"))
    }

    companion object {
        fun webView(activity: Activity): WebView? = find(activity.window.decorView)

        /**
         * Depth-first search in child order: the first WebView found wins, and null comes back
         * when the tree has none.
         */
        private fun find(v: View): WebView? = when (v) {
            is WebView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
    }
}
