/*
 * Checks the signed-in cart. After a login with a known code, the cart page's request must carry
 * the sign-in cookie. A bridge NavContext message from /cart to /checkout on the same origin must
 * open CheckoutActivity. An OK checkout result must then make the cart page load again.
 */
package com.melretro.shop

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import com.melretro.R
import com.melretro.ui.main.cart.checkout.CheckoutActivity
import dg.AldiAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import web.WebBridge

/** A class of its own: after another test in the same JVM the cookie store stayed empty (see the notes). */
@RunWith(RobolectricTestRunner::class)
class SignedInCartTest {

    @Test
    fun signedInUserGetsTheSignInCookiesAndCheckoutResultReloads() {
        val context = RuntimeEnvironment.getApplication()
        val base = context.getString(R.string.api_base_url)
        server.ShopServer.start()
        runBlocking {
            val auth = AldiAuth.services(context).aldiAuth()
            // The state comes from the login intent, so the code exchange matches the pending
            // request.
            auth.login("code-jane", auth.loginIntent().data!!.getQueryParameter("state"))
        }
        val activity = Shop.open(R.id.cartFragment)
        Shop.until("cart page", activity) { CartTest.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = CartTest.webView(activity)!!
        assertEquals(base + "cart", shadowOf(webView).lastLoadedUrl)
        // The cookies the web view sends with the cart page's request.
        assertTrue(CookieManager.getInstance().getCookie(base + "cart").orEmpty().contains("shop_signed_in=1"))

        (shadowOf(webView).getJavascriptInterface(WebBridge.NAME) as WebBridge).postMessage("NavContext",
            """{"from":{"path":"/cart","origin":"${base.trimEnd('/')}"},"to":{"path":"/checkout","origin":"${base.trimEnd('/')}"}}""")
        Shop.idle()
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        // Loading a blank page first means the later check for the cart URL can pass only through
        // a reload caused by the result.
        webView.loadUrl("about:blank")
        // The result carries the CHECKOUT action, the same one CheckoutActivity returns when an
        // order is placed.
        shadowOf(activity).receiveResult(checkout, Activity.RESULT_OK, Intent("CHECKOUT"))
        Shop.until("reload") { shadowOf(webView).lastLoadedUrl == base + "cart" }
    }
}
