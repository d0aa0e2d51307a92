/*
 * Robolectric tests of the amendment screen, opened through Shop with an order id argument. One
 * test confirms a change and follows the result back to order details, and the other confirms an
 * order that the server refuses.
 */
package com.melretro.shop

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.melretro.R
import com.melretro.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmendmentTest {

    @Test
    fun confirmedAmendmentAsksTheOrdersToRefreshAndShowsTheOrder() {
        val activity = Shop.open(R.id.orderAmendmentFragment, bundleOf("orderId" to "ORD-1001"))
        val bottomNav = activity.findViewById<View>(R.id.bottom_navigation)
        // The amendment screen hides the bottom navigation, and it must be visible again once
        // order details shows.
        assertEquals(View.GONE, bottomNav.visibility)
        val host = Shop.host(activity)
        var result: Bundle? = null
        // The listener is set before confirming so that the refresh flag sent under this key is
        // caught.
        host.childFragmentManager.setFragmentResultListener("amendment_result_refresh_key", host) { _, b -> result = b }

        Shop.until("order items") { "Confirm changes" in Screen.texts(activity) }
        // texts are compared whole, so this looks for a row reading only ": 1"; load gives
        // quantities only to items with a urlSlugText.
        assertFalse("an item without slug has no row", ": 1" in Screen.texts(activity))
        Screen.click(activity, "+")
        Screen.click(activity, "Confirm changes")
        Shop.until("order details", activity) { host.navController.currentDestination?.id == R.id.orderDetailsFragment }
        assertEquals(true, result?.getBoolean("should_refresh_orders_key"))
        assertEquals("ORD-1001", host.navController.currentBackStackEntry!!.arguments!!.getString("reference"))
        assertEquals(View.VISIBLE, bottomNav.visibility)
    }

    @Test
    fun anOrderThatCanNoLongerChangeIsRefused() {
        val activity = Shop.open(R.id.orderAmendmentFragment, bundleOf("orderId" to "ORD-1002"))
        Shop.until("order") { "Confirm changes" in Screen.texts(activity) }
        Screen.click(activity, "Confirm changes")
        // A refused post throws inside call, which stores its message as the error text; Completed
        // is not emitted, so the screen stays on the amendment destination.
        Shop.until("refusal", activity) { Screen.texts(activity).any { "can no longer be changed" in it } }
        assertTrue(Shop.host(activity).navController.currentDestination!!.id == R.id.orderAmendmentFragment)
    }
}
