/*
 * Checks InAppBrowserActivity's handling of its intent extras. One test checks that the given URL
 * loads and that an outside link is passed to another app as a view intent when external links are
 * enabled. The other test makes the device look offline and expects either the offline URL to load
 * or, without one, nothing to load and the error view to show.
 */
package com.melretro.app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.melretro.R
import com.melretro.app.browser.InAppBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

@RunWith(RobolectricTestRunner::class)
class InAppBrowserActivityTest {

    private val page = ShopServer.BASE + "legacy/pages/browser"

    @Test
    fun loadsTheUrlAndHandsOutsideLinksToOtherApps() {
        // The external-links flag is what makes handleUrl hand outside addresses to other apps
        // instead of loading them in the WebView.
        val intent = Intent().putExtra("extra.browser.url", page).putExtra("extra.show.links.external", true)
        val browser = Legacy.start(InAppBrowserActivity::class.java, intent).get()
        assertEquals(page, shadowOf(browser.webView).lastLoadedUrl)

        // A true return means the client handled the URL itself; the started intent read next
        // shows how.
        assertTrue(browser.InAppBrowserWebViewClient().handleUrl("https://example.org/"))
        val started = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/", started.action to started.dataString)
    }

    @Test
    fun offlineLoadsTheOfflineUrlOrShowsTheError() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Setting the active network to null makes the connectivity check report offline before
        // either activity starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = "file:///android_asset/offline.html"
        val withOffline = Legacy.start(InAppBrowserActivity::class.java,
            Intent().putExtra("extra.browser.url", page).putExtra("extra.browser.offlineurl", offline)).get()
        // With an offline URL supplied, it replaces the requested page entirely.
        assertEquals(offline, shadowOf(withOffline.webView).lastLoadedUrl)

        val without = Legacy.start(InAppBrowserActivity::class.java, Intent().putExtra("extra.browser.url", page)).get()
        // Without an offline URL, the WebView never loads anything, so lastLoadedUrl stays null.
        assertEquals(null, shadowOf(without.webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, without.findViewById<View>(R.id.txt_error).visibility)
    }
}
