/*
 * Exercises MainActivity as the app's shell: the more menu the shop server sends for a guest, the
 * settings entries, the bottom navigation tabs, deep links from a menu entry or from the intent
 * data, and signing in. Every test starts the fake server and then the activity through
 * Screen.start. It waits with awaitText for server content and checks navigation by the
 * NavController's current destination id. Activities started from the shell are read with
 * nextStarted.
 */
package com.melretro.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.login.HandleAuthIntentActivity
import com.melretro.ui.main.MainActivity
import com.melretro.ui.pushnotificationpermission.settings.PushNotificationPermissionSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun main(): MainActivity {
        ShopServer.start()
        return Screen.start(Intent(context, MainActivity::class.java)) as MainActivity
    }

    @Test
    fun mainShowsTheServersMoreMenuForAGuestAndHidesItsBottomBar() {
        val main = main()
        awaitText(main, "Weekly Ad")
        val texts = Screen.texts(main)
        // The guest menu has Help and Settings but not Contact us, which the sign-in test sees
        // only after signing in.
        assertTrue(texts.containsAll(listOf("Help", "Settings")))
        assertFalse("Contact us" in texts)
        // Hiding the bar must leave it GONE, not INVISIBLE.
        main.setBottomNavVisible(false)
        assertEquals(View.GONE, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility)
    }

    @Test
    fun settingsOpenPushSettingsAndTheStoreLocatorConsent() {
        val main = main()
        Screen.click(main, "Settings")
        assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id)
        Screen.click(main, "Notifications")
        // Notifications starts an activity of its own, not a destination of the navigation graph.
        assertEquals(PushNotificationPermissionSettingsActivity::class.java.name, nextStarted(main).component!!.className)
        Screen.click(main, "Store locator")
        assertEquals(R.id.storeLocatorConsentFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        val main = main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The bar must carry exactly five tabs.
        assertEquals(5, tabs.menu.size())
        // Setting selectedItemId drives the NavController; idle() lets the navigation run before
        // the destination is read.
        tabs.selectedItemId = R.id.cartFragment
        idle()
        assertEquals(R.id.cartFragment, main.navController.currentDestination!!.id)
        tabs.selectedItemId = R.id.moreMenuFragment
        idle()
        assertEquals(R.id.moreMenuFragment, main.navController.currentDestination!!.id)
        assertTrue(tabs.menu.findItem(R.id.moreMenuFragment).isChecked)
    }

    @Test
    fun aMenuEntryAndTheIntentsDataOpenTheirDeepLinksDestination() {
        val main = main()
        awaitText(main, "Weekly Ad")
        Screen.click(main, "Weekly Ad")
        assertEquals(R.id.leafletFragment, main.navController.currentDestination!!.id)

        val linked = Screen.start(Intent(context, MainActivity::class.java).setData(Uri.parse("app://more/category-cheese"))) as MainActivity
        assertEquals(R.id.detailedListingFragment, linked.navController.currentDestination!!.id)
        awaitText(linked, "Cheese")
    }

    @Test
    fun signingInOnTheAccountScreenShowsTheSignedInEntries() {
        val main = main()
        awaitText(main, "Weekly Ad")
        Screen.click(main, "My Account")
        Screen.click(main, context.getString(R.string.shop_sign_in))
        val browser = nextStarted(main)
        // The state is copied from the sign-in intent's URL so the redirect answers that same
        // request; the code signs in the account whose address is awaited next.
        val redirect = Uri.parse(context.getString(R.string.auth_redirect_uri)).buildUpon()
            .appendQueryParameter("code", "code-jane").appendQueryParameter("state", browser.data!!.getQueryParameter("state")).build()
        Screen.start(Intent(Intent.ACTION_VIEW, redirect).setClass(context, HandleAuthIntentActivity::class.java))
        awaitText(main, "jane.doe@example.test")
        // Back leaves the account screen, and the more menu now has Contact us for the signed-in
        // user.
        main.onBackPressedDispatcher.onBackPressed()
        awaitText(main, "Contact us")
    }
}
