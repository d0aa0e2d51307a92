/*
 * Draws a top bar above the subclass's Compose Content, turns checkout effects into the host
 * activity's result, and wires a web view to the view model. bindWebView routes the page client's
 * loading callback to the progress view and to viewModel.onPageLoading, then loads the state's
 * url. handleEffect only sets the result, which the caller receives once the activity finishes.
 */
package checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.melretro.databinding.FragmentWebViewBinding
import components.TopBar
import web.CheckoutEffect
import web.PageClient
import web.WebViewModel
import web.setUpShopPage

/** Base of the checkout's web screen: sets the checkout's activity result from the view model's effects. */
abstract class BaseFragment : Fragment() {

    abstract val viewModel: WebViewModel

    var webViewClient: WebViewClient? = null

    open fun getTitle(): String = ""

    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, which for a fragment is its
            // view lifecycle, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    TopBar(getTitle(), centerTitle = true)
                    this@BaseFragment.Content()
                }
            }
        }

    open fun handleEffect(effect: CheckoutEffect) {
        when (effect) {
            // RESULT_OK carries an Intent whose action is CHECKOUT, while a cancel sets no data.
            CheckoutEffect.Completed -> requireActivity().setResult(Activity.RESULT_OK, Intent("CHECKOUT"))
            CheckoutEffect.Cancelled -> requireActivity().setResult(Activity.RESULT_CANCELED)
        }
    }

    fun bindWebView(binding: FragmentWebViewBinding) {
        val webView = binding.loadingWebView.webView
        // The tag marks a web view as bound: a second call for the same view returns here, so its
        // client and url are set up only once.
        if (webView.tag != null) return
        webView.tag = this
        // A preset webViewClient is reused only when it is a PageClient; any other client is
        // replaced by a new PageClient.
        val client = (webViewClient as? PageClient) ?: PageClient()
        client.onLoading = { url, loading ->
            binding.loadingWebView.progress.visibility = if (loading) View.VISIBLE else View.GONE
            viewModel.onPageLoading(url, loading)
        }
        webView.setUpShopPage(client, null)
        // The url is read once, at bind time, and nothing is loaded when the state has none.
        viewModel.state.value.url?.let { webView.loadUrl(it) }
    }
}
