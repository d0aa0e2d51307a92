/*
 * Checks that the store locator consent switch in MainActivity writes its answer to the
 * store_locator shared preferences, and that a second tap on the same label after reopening the
 * destination writes the opposite answer. The destination is opened through the NavController
 * directly, and idle() runs the navigation before the button is looked up.
 */
package com.melretro.ui

import android.content.Context
import android.content.Intent
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A class of its own: after another test in the same JVM the click left the preferences empty (see the notes). */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorConsentTest {

    @Test
    fun storeLocatorConsentSwitchStoresTheAnswer() {
        val context = RuntimeEnvironment.getApplication()
        server.ShopServer.start()
        val main = Screen.start(Intent(context, MainActivity::class.java)) as MainActivity
        main.navController.navigate(R.id.storeLocatorConsentFragment)
        idle()
        val prefs = context.getSharedPreferences("store_locator", Context.MODE_PRIVATE)
        Screen.click(main, context.getString(R.string.launch_store_locator_consent_allow))
        assertTrue(prefs.getBoolean("consent_given", false))
        // The destination is left and opened again before the second click on the same label.
        main.navController.popBackStack()
        main.navController.navigate(R.id.storeLocatorConsentFragment)
        idle()
        Screen.click(main, context.getString(R.string.launch_store_locator_consent_allow))
        // Reading with a default of true proves that false was written, not that the key was
        // removed.
        assertFalse(prefs.getBoolean("consent_given", true))
    }
}
