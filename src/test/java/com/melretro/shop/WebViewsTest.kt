/*
 * Tests the web view screens and two custom views. A toolbar web view destination and
 * FullscreenWebViewActivity both close when the page posts a NavContext message with target close
 * through WebBridge, and the fullscreen activity ignores system back. GeneralErrorView must report
 * different page titles for an unknown host and for any other error. LoadingWebView must reload
 * its WebView and show progress on pull to refresh.
 */
package com.melretro.shop

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.custom.GeneralErrorView
import com.melretro.ui.custom.LoadingWebView
import com.melretro.ui.webview.fullscreen.FullscreenWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import web.WebBridge
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class WebViewsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base = context.getString(R.string.api_base_url)

    @Test
    fun toolbarWebViewShowsTitleAndPageAndGoesBackWhenThePageCloses() {
        val activity = Shop.open(R.id.webViewToolbarFragment,
            bundleOf("title" to "Leaflets", "showToolbar" to true, "url" to base + "web/leaflets"))
        assertTrue("Leaflets" in Screen.texts(activity))
        val webView = Shop.webView(activity)!!
        assertEquals(base + "web/leaflets", shadowOf(webView).lastLoadedUrl)
        (shadowOf(webView).getJavascriptInterface(WebBridge.NAME) as WebBridge).postMessage("NavContext", """{"target":"close"}""")
        Shop.idle()
        assertTrue(Shop.host(activity).navController.currentDestination!!.id != R.id.webViewToolbarFragment)
    }

    @Test
    fun fullscreenWebViewIgnoresBackAndClosesOnlyFromThePage() {
        server.ShopServer.start()
        val activity = Screen.start(Intent(context, FullscreenWebViewActivity::class.java).putExtra("url", base + "web/leaflets"))
            as androidx.activity.ComponentActivity
        val webView = Shop.webView(activity)!!
        assertEquals(base + "web/leaflets", shadowOf(webView).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back is consumed without finishing, so the page's close message is the only way out
        // shown here.
        assertFalse(activity.isFinishing)
        (shadowOf(webView).getJavascriptInterface(WebBridge.NAME) as WebBridge).postMessage("NavContext", """{"target":"close"}""")
        Shop.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun generalErrorViewTellsUnreachableFromUnknown() {
        val view = GeneralErrorView(context, null)
        view.showError(UnknownHostException("shop"))
        // UnknownHostException maps to the unreachable title and any other exception, here
        // IllegalStateException, maps to the generic one, as read from the tracker's last page.
        assertEquals(context.getString(R.string.error_unreachable_title), view.nativePageTrackerProvider.lastPage)
        view.showError(IllegalStateException())
        assertEquals(context.getString(R.string.error_sth_wrong_title), view.nativePageTrackerProvider.lastPage)
    }

    @Test
    fun pullToRefreshReloadsThePage() {
        val view = LoadingWebView(context, null)
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe)
        // The refresh listener is private, so it is read through reflection from
        // SwipeRefreshLayout's mListener field and called directly, as a swipe would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, shadowOf(view.findViewById<android.webkit.WebView>(R.id.child_web_view)).reloadInvocations)
        // One refresh must reload the child web view exactly once and make the progress view
        // visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.progress).visibility)
    }
}
