/*
 * Checks in-store mode: the store line from the server, the button that opens
 * InstoreWebViewFragment, and the URL its WebView loads, which is fetched with the app's OkHttp
 * client to see the page is served. It then pauses and resumes the fragment through its max
 * lifecycle and asks its WebViewClient about an outside link, expecting the client to take the
 * link and start an activity for it, before popping back to the in-store screen.
 */
package com.melretro.ui.catalog

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R
import com.melretro.data.api.ApiModule
import com.melretro.ui.instore.InstoreWebViewFragment
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstoreTest {

    @Test
    fun instoreModeShowsTheStoreAndOpensTheInstorePage() {
        val screens = CatalogScreens()
        screens.open(R.id.instoreFragment, bundleOf())
        screens.await("Your store: 1 Main St, Springfield")
        screens.click("Open in-store page")
        // single() fails unless exactly one such fragment sits in the nav host.
        val fragment = (screens.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InstoreWebViewFragment>().single()
        // Called only to idle, so the WebView's load has run before lastLoadedUrl is read.
        screens.texts()
        val url = shadowOf(fragment.webViewContainer.findViewById<WebView>(R.id.child_web_view)).lastLoadedUrl
        assertEquals(screens.activity.getString(R.string.api_base_url) + "instore", url)
        ApiModule.provideOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertTrue(it.body!!.string().contains("Shopping in store"))
        }

        // after pause and resume a link outside the shop still opens the browser
        val fragments = fragment.parentFragmentManager
        // Lowering to STARTED and raising back to RESUMED puts the fragment through onPause and
        // onResume.
        fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.org/store-hours")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the URL itself instead of letting the WebView load it.
        assertTrue(fragment.instoreWebViewClient.shouldOverrideUrlLoading(fragment.webViewContainer.findViewById(R.id.child_web_view), link))
        // Idles again so the start of the browser intent is recorded.
        screens.texts()
        assertEquals("https://example.org/store-hours", shadowOf(screens.activity).nextStartedActivity.data.toString())
        screens.nav.popBackStack()
        screens.await("In-store mode")
    }
}
