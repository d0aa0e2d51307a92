/*
 * Hosts a Compose screen whose layout contains a LoadingWebView found by id and connects it to a
 * WebPageViewModel. loadPage asks pageView for the view, pageView runs setUpPage on it, and the
 * URL is then loaded; if the view cannot be found yet, the load is retried once from the view's
 * message queue. Subclasses supply the Compose content and may supply their own PageClient.
 */
package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.melretro.R
import com.melretro.ui.custom.LoadingWebView

/**
 * Base of the plain web screens (leaflets, payment methods): Compose content holding a [LoadingWebView]; the view
 * model's URL effects load into it.
 */
abstract class WebPageFragment : Fragment() {

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment view's lifecycle, so it is disposed when the
            // view is destroyed and rebuilt with a new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The qualifier picks the fragment's Content, because inside apply the receiver is the
            // ComposeView.
            setContent { this@WebPageFragment.Content() }
        }

    /** The screen's own web view client. */
    open fun pageClient(): PageClient = PageClient()

    /** The screen's web view, set up once for the shop's pages. */
    fun pageView(viewModel: WebPageViewModel? = null): LoadingWebView? =
        view?.findViewById<LoadingWebView>(R.id.loadingWebView)?.let { setUpPage(it, viewModel) }

    /** Sets the web view up once with the screen's client; its listeners each time (a stopped screen clears them). */
    fun setUpPage(container: LoadingWebView, viewModel: WebPageViewModel?): LoadingWebView {
        // A new client is built on every call; its callbacks capture this call's container and
        // viewModel, toggling the progress bar and updating the view model's loading state
        // together.
        val client = pageClient().apply {
            onLoading = { _, loading ->
                container.progress.visibility = if (loading) View.VISIBLE else View.GONE
                viewModel?.onPageLoading(loading)
            }
            onError = { viewModel?.onError(it) }
        }
        // The tag marks a web view as already set up: only an untagged view gets this client and
        // the shop settings, and a later call leaves the first client in place.
        if (container.webView.tag == null) {
            container.webView.tag = this
            // No bridge is passed, so these plain screens expose no AppBridge interface to their
            // pages.
            container.webView.setUpShopPage(client, null)
        }
        return container
    }

    /** Loads a URL effect of the view model, once the web view is there. */
    fun loadPage(url: String, viewModel: WebPageViewModel?) {
        val container = pageView(viewModel)
        // If the view is not found yet, the load is retried once after the view's pending
        // messages; if the fragment has no view at all, the URL is dropped.
        if (container != null) container.webView.loadUrl(url) else view?.post { pageView(viewModel)?.webView?.loadUrl(url) }
    }
}
