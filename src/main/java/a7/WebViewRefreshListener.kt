/*
 * Turns a pull-to-refresh gesture into a page reload.
 */
package a7

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melretro.ui.custom.LoadingWebView

/** Pull to refresh on a [LoadingWebView]: the page is loaded again behind the progress view. */
class WebViewRefreshListener(private val loadingWebView: LoadingWebView) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        (loadingWebView.webView.parent as? SwipeRefreshLayout)?.isRefreshing = false
        loadingWebView.progress.visibility = View.VISIBLE
        loadingWebView.webView.reload()
    }
}
