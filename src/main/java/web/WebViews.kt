/*
 * Configures shop web views and reports their page events: setUpShopPage enables JavaScript and
 * DOM storage, turns cookies on, installs the given client and optionally exposes the bridge.
 * PageClient turns page start and finish into a loading flag and forwards errors of the main page
 * load.
 */
package web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Settings every shop web view shares: JavaScript and storage on, cookies kept, the app bridge added. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setUpShopPage(client: WebViewClient, bridge: WebBridge?) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // CookieManager is a process-wide singleton, so this applies to every web view in the app.
    CookieManager.getInstance().setAcceptCookie(true)
    webViewClient = client
    bridge?.let { addJavascriptInterface(it, WebBridge.NAME) }
}

/** A client that reports page start/finish and load errors. */
open class PageClient(
    var onLoading: ((url: String?, loading: Boolean) -> Unit)? = null,
    var onError: ((String) -> Unit)? = null
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onLoading?.invoke(url, true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onLoading?.invoke(url, false)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Errors for subresources such as images or scripts are ignored; a main-frame error
        // without a description is reported as an empty string.
        if (request?.isForMainFrame == true) onError?.invoke(error?.description?.toString().orEmpty())
    }
}
