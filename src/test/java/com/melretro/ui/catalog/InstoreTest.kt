package com.melretro.ui.catalog

import android.webkit.WebView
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
        val fragment = (screens.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<InstoreWebViewFragment>().single()
        screens.texts()
        val url = shadowOf(fragment.webViewContainer.findViewById<WebView>(R.id.child_web_view)).lastLoadedUrl
        assertEquals(screens.activity.getString(R.string.api_base_url) + "instore", url)
        ApiModule.provideOkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertTrue(it.body!!.string().contains("Shopping in store"))
        }
        screens.nav.popBackStack()
        screens.await("In-store mode")
    }
}
