/*
 * Shows the shop's in-store web page inside a Compose screen and keeps its title, loading and
 * error state. InstoreWebViewBody creates the loading web view, attaches an InstoreWebViewClient
 * and loads the view model's url. The client reports page loads, main-frame errors and link taps
 * through its listeners. navigate decides whether a link leaves the site and emits OpenExternal,
 * which InstoreWebViewCallback turns into a browser intent.
 */
package instoreui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import com.melretro.R
import com.melretro.ui.custom.LoadingWebView
import com.melretro.ui.instore.InstoreWebViewFragment
import com.melretro.ui.productlisting.CatalogFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.melretro.databinding.LoadingWebviewBinding as LoadingWebViewBinding
import viewmodel.StateViewModel

/** A fragment whose composed content shows a web page. */
abstract class BaseWebViewFragment<VM : ViewModel> : CatalogFragment() {

    @Composable
    abstract fun Content()

    abstract fun getViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it lives
            // with the fragment's view; the qualified this calls the fragment's Content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@BaseWebViewFragment.Content() }
        }
}

data class InstoreWebState(val title: String = "In store", val loading: Boolean = true, val error: String? = null)

/** The in-store page of the shop's site and its loading state. */
@HiltViewModel
class InstoreWebViewViewModel @Inject constructor(@ApplicationContext context: Context) : StateViewModel<InstoreWebState>(InstoreWebState()) {

    /**
     * The page address is the base URL resource with "instore" appended; navigate strips that
     * suffix again to get the site prefix.
     */
    val url: String = context.getString(R.string.api_base_url) + "instore"

    /**
     * A null or blank title keeps the current one: with title "" the state keeps "In store",
     * loading turns false and any earlier error is cleared.
     */
    fun pageLoaded(title: String?) = setState { it.copy(title = title?.takeIf { t -> t.isNotBlank() } ?: it.title, loading = false, error = null) }

    fun failed(description: String) = setState { it.copy(loading = false, error = description) }

    /** A link inside the shop's site stays in the page; one outside it goes to the browser. */
    fun navigate(url: String): Boolean {
        // Example: with url equal to base plus "instore", a link starting with base stays in the
        // web view (false); any other link sends OpenExternal and returns true, so the web view
        // does not load it.
        val outside = !url.startsWith(this.url.removeSuffix("instore"))
        if (outside) sendEvent(OpenExternal(url))
        return outside
    }

    data class OpenExternal(val url: String)
}

/** The in-store page's client: reports page loads, errors and link taps to its listeners. */
class InstoreWebViewClient : WebViewClient() {
    var pageLoadListener: ((String?) -> Unit)? = null
    var errorListener: ((String) -> Unit)? = null
    var navigationListener: ((String) -> Boolean)? = null

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = Unit

    override fun onPageFinished(view: WebView, url: String?) {
        pageLoadListener?.invoke(view.title)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame failures are reported, so a broken image or script does not mark the
        // whole page as failed.
        if (request.isForMainFrame) errorListener?.invoke(error.description.toString())
    }

    /**
     * True tells the web view not to load the link itself; with no listener set it loads every
     * link.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        navigationListener?.invoke(request.url.toString()) ?: false
}

/** Carries out the page's effects for the screen: a link outside the shop opens in the browser. */
class InstoreWebViewCallback(private val fragment: InstoreWebViewFragment, private val viewModel: InstoreWebViewViewModel) {

    fun handle(event: Any) {
        // Only OpenExternal is acted on; any other event is ignored, and the link goes to whatever
        // app takes ACTION_VIEW for it.
        if (event is InstoreWebViewViewModel.OpenExternal) {
            fragment.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(event.url)))
        }
    }
}

/** Shows the in-store page in a [LoadingWebView] and hands the view and its client to the fragment. */
@Composable
fun InstoreWebViewBody(fragment: InstoreWebViewFragment) {
    AndroidView(factory = { context ->
        LoadingWebView(context, null).also { container ->
            val client = InstoreWebViewClient()
            // The fragment gets the container and client, and the client is attached, before
            // loadUrl, so the first page's callbacks already go through it.
            fragment.webViewContainer = container
            fragment.instoreWebViewClient = client
            fragment.listenTo(client)
            container.webView.webViewClient = client
            container.webView.loadUrl(fragment.getViewModel().url)
        }
    })
}

/** Inflates a loading web view as the footer. */
object EmptyUrlProvider : (LayoutInflater, ViewGroup, Boolean) -> LoadingWebViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = LoadingWebViewBinding.inflate(inflater, parent, attach)
}

/** Gives the footer its minimum height. */
class InstoreWebViewFooterCallback(private val minHeight: Int, private val fragment: InstoreWebViewFragment) : (LoadingWebViewBinding) -> Unit {
    override fun invoke(binding: LoadingWebViewBinding) {
        // Sets the footer web view's minimum height, in pixels.
        binding.childWebView.minimumHeight = minHeight
    }
}
