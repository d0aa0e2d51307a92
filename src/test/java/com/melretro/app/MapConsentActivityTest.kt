/*
 * Checks the map-consent screen and the analytics screen, which store their choices in the shared
 * preferences and the tracking service of AppContainer. The consent screen's behaviour depends on
 * the origin extra. With STORE_LOCATOR, the accept and decline buttons store the answer and finish
 * with a result. With MORE_MENU, a switch shows the stored consent and changes it in place without
 * closing. The analytics test checks that its switch turns tracking opt-out on.
 */
package com.melretro.app

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.google.android.material.switchmaterial.SwitchMaterial
import com.melretro.R
import com.melretro.app.mapconsent.presentation.MapConsentActivity
import com.melretro.app.tracking.AnalyticsActivity
import internal.app.common.data.ConsentRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.container.AppContainer
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class MapConsentActivityTest {

    /**
     * A getter, so each read goes back through the container instead of holding one instance.
     */
    private val preferences get() = AppContainer.component.preferences()

    /**
     * The origin is passed as a plain string extra; the tests use the values STORE_LOCATOR and
     * MORE_MENU.
     */
    private fun start(origin: String) =
        Legacy.start(MapConsentActivity::class.java, Intent().putExtra("map.consent.origin", origin)).get()

    @Test
    fun acceptLoadsThePageFromTheServerAndStoresTheConsent() {
        val consent = start("STORE_LOCATOR")
        // The page URL is set after start, so the test waits until the WebView has loaded
        // something before comparing.
        Legacy.waitUntil { shadowOf(consent.webView).lastLoadedUrl != null }
        assertEquals(ShopServer.BASE + "legacy/pages/mapconsent", shadowOf(consent.webView).lastLoadedUrl)

        consent.findViewById<Button>(R.id.accept_text_button).performClick()
        // Accepting stores true, finishes the screen and returns RESULT_OK.
        assertTrue(preferences.getBoolean(ConsentRepository.KEY_CONSENT, false))
        assertTrue(consent.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
    }

    @Test
    fun declineStoresTheRefusalAndReturnsNoOkResult() {
        // Consent is preset to true and read back with a default of true, so only an explicitly
        // stored false passes.
        preferences.edit().putBoolean(ConsentRepository.KEY_CONSENT, true).apply()
        val consent = start("STORE_LOCATOR")
        consent.findViewById<Button>(R.id.decline_text_button).performClick()
        assertFalse(preferences.getBoolean(ConsentRepository.KEY_CONSENT, true))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(consent).resultCode)
        // Declining also queues a tracking event with action "decline".
        assertTrue(Legacy.events().any { it.second == "decline" })
    }

    @Test
    fun theToggleShowsAndStoresTheConsent() {
        preferences.edit().putBoolean(ConsentRepository.KEY_CONSENT, true).apply()
        val consent = start("MORE_MENU")
        val toggle = consent.findViewById<SwitchMaterial>(R.id.mapconsent_switch)
        // From the more menu, the switch is enabled and reflects the stored consent. Unlike the
        // STORE_LOCATOR case, the page URL is asserted without a wait.
        assertTrue(toggle.isEnabled && toggle.isChecked)
        assertEquals(ShopServer.BASE + "legacy/pages/mapconsent", shadowOf(consent.webView).lastLoadedUrl)

        toggle.performClick()
        assertFalse(preferences.getBoolean(ConsentRepository.KEY_CONSENT, true))
        // Toggling stores the refusal at once and leaves the screen open.
        assertFalse(consent.isFinishing)
    }

    @Test
    fun analyticsSwitchTurnsTrackingOnAndOff() {
        val page = ShopServer.BASE + "legacy/pages/privacy"
        val analytics = Legacy.start(AnalyticsActivity::class.java, Intent().putExtra("extra.browser.url", page)).get()
        assertEquals(page, shadowOf(analytics.webView).lastLoadedUrl)
        val tracking = analytics.findViewById<SwitchMaterial>(R.id.switch_tracking)
        // The switch starts checked; clicking it sets the tracking service to opt out.
        assertTrue(tracking.isChecked)

        tracking.performClick()
        assertTrue(AppContainer.component.trackingServiceProvider.get().isOptOut)
    }
}
