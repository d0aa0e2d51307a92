/*
 * Tests the native orders list, the order details screen and the web orders screen against
 * ShopServer. The list test checks three things: that loading finishes, that moving the main
 * looper's clock 30 seconds on triggers another load while the screen is started, and that an
 * amendment result on the parent fragment manager starts a refresh. The detail tests check the
 * native header fields, and that the order's web page loads only when the order exists.
 */
package com.melretro.shop

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.main.orders.NativeOrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    private val base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)

    @Test
    fun nativeOrdersListsTheOrdersAndPollsWhileStarted() {
        val activity = Shop.open(R.id.nativeOrdersFragment)
        Shop.until("orders", activity) { Screen.texts(activity).containsAll(listOf("ORD-1001", "ORD-1002")) }
        val fragment = Shop.fragment(activity) as NativeOrdersFragment
        assertFalse(fragment.getViewModel().state.value.loading)

        // Advancing the looper's clock by 30 seconds fires the pending poll, and until then waits
        // for that reload to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Shop.until("reloaded") { !fragment.getViewModel().state.value.loading }

        fragment.parentFragmentManager.setFragmentResult("amendment_result_refresh_key", bundleOf("should_refresh_orders_key" to true))
        // A fragment result reaches a listener whose lifecycle is started right away, so loading
        // is already true on the next line.
        assertTrue(fragment.getViewModel().state.value.loading)
    }

    @Test
    fun orderDetailsShowTheHeaderOverTheOrdersPage() {
        val activity = Shop.open(R.id.orderDetailsFragment, bundleOf("reference" to "ORD-1001"))
        val pickupCode = { activity.findViewById<TextView>(R.id.order_pickup_code)?.text?.toString() }
        Shop.until("details") { pickupCode() == "4711" }
        assertEquals("Dec 2 9-10 AM", activity.findViewById<TextView>(R.id.order_timeslot).text.toString())
        Shop.until("order page") { shadowOf(Shop.webView(activity)).lastLoadedUrl == base + "web/orders/ORD-1001" }
    }

    @Test
    fun anUnknownOrderShowsItsError() {
        val activity = Shop.open(R.id.orderDetailsFragment, bundleOf("reference" to "ORD-9999"))
        Shop.until("error", activity) { activity.findViewById<TextView>(R.id.order_error)?.text?.startsWith("HTTP 404") == true }
        // A 404 for the reference shows the error text and leaves the WebView with no loaded URL.
        assertEquals(null, shadowOf(Shop.webView(activity)).lastLoadedUrl)
    }

    @Test
    fun webOrdersOpenTheListOrTheDeepLinkedOrder() {
        val list = Shop.open(R.id.ordersFragment)
        Shop.until("orders page") { shadowOf(Shop.webView(list)).lastLoadedUrl == base + "web/orders" }

        // A sapCode argument switches the screen from the list page to that order's page.
        val one = Shop.open(R.id.ordersFragment, bundleOf("sapCode" to "ORD-1002"))
        Shop.until("order page") { shadowOf(Shop.webView(one)).lastLoadedUrl == base + "web/orders/ORD-1002" }
    }
}
