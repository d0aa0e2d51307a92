/*
 * Base for web-backed shop screens. Subclasses bind a LoadingWebView through bindWebView, which
 * attaches the page client and the bridge once per container. Effects load URLs, launch checkout
 * for a result or show errors, and the bridge turns navigation to "/checkout" into such an effect.
 * Back presses go through web history first. The web view's state is kept under
 * WEB_VIEW_STATES_KEY, both when the view is destroyed and when the instance is saved.
 */
package web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.melretro.data.web.NavContext
import com.melretro.databinding.FragmentCartBinding
import com.melretro.ui.custom.LoadingWebView
import com.melretro.ui.main.cart.checkout.CheckoutActivity
import dg.AldiAuth
import mvi.MviViewModel

/**
 * Base of the shop's web screens (cart): the page in a [LoadingWebView] with the app bridge, its state kept under
 * `webview_states_key`, the checkout started for a result.
 */
abstract class BaseWebViewFragment<VM : MviViewModel<WebState, WebEffect>> : Fragment(), WebBridge.Listener {

    abstract val cartViewModel: VM

    var loadingWebView: LoadingWebView? = null

    /** The saved web view state, under [WEB_VIEW_STATES_KEY]. */
    var savedWebViewState: Bundle = Bundle()

    val aldiAuth: AldiAuth by lazy { AldiAuth.services(requireContext()).aldiAuth() }

    /**
     * Registered as the fragment is constructed, because activity result launchers must be
     * registered before the fragment is created.
     */
    private val launcher = registerForActivityResult(StartActivityForResult()) { onActivityResult(it) }

    var lastResult: ActivityResult? = null
        private set

    abstract fun onActivityResult(result: ActivityResult)

    abstract fun isLoggedIn(): Boolean

    open fun getScreenTitle(): String? = null

    open fun onPageFinished(url: String?, isLoading: Boolean) {}

    open fun onBackPressed() {}

    @Composable
    abstract fun Content()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adopts the whole saved bundle, so the state under WEB_VIEW_STATES_KEY is found again
        // after the fragment is recreated.
        savedInstanceState?.let { savedWebViewState = it }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val webView = loadingWebView?.webView
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
            } else {
                onBackPressed()
                // Disabling the callback during the re-dispatch hands the press to the next
                // handler or to the activity's default behaviour instead of looping back here; it
                // is re-enabled for the next press.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, in step with
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@BaseWebViewFragment.Content() }
        }

    fun bindWebView(binding: FragmentCartBinding, state: WebState) {
        val container = binding.loadingWebView
        // Identity check: the client and bridge are attached once per container, and again only
        // when a new view brings a new container.
        if (loadingWebView !== container) {
            loadingWebView = container
            // The progress bar follows loading; when loading stops, onPageFinished receives the
            // URL with isLoading false.
            container.webView.setUpShopPage(PageClient(onLoading = { url, loading ->
                container.progress.visibility = if (loading) View.VISIBLE else View.GONE
                if (!loading) onPageFinished(url, false)
            }), WebBridge(this))
        }
        container.webView.settings.cacheMode = state.cacheMode
    }

    fun handleEffect(context: Context, effect: WebEffect) {
        when (effect) {
            is WebEffect.LoadUrl -> loadingWebView?.webView?.loadUrl(effect.url)
            is WebEffect.OpenCheckout -> launcher.launch(
                Intent(context, CheckoutActivity::class.java).putExtra("title", effect.title).putExtra("url", effect.url)
            )
            is WebEffect.ShowError -> Toast.makeText(context, effect.message, Toast.LENGTH_LONG).show()
        }
    }

    fun handleSharedEffect(effect: Any) {
        if (effect is WebEffect) handleEffect(requireContext(), effect)
    }

    fun handleActivityResult(result: ActivityResult) {
        lastResult = result
    }

    /** The page asked to go to checkout. */
    override fun onNavigate(context: NavContext) {
        // Only navigation to "/checkout" is handled, and a target without an origin is dropped. A
        // trailing slash on the origin is trimmed first, so no double slash appears before
        // "/web/checkout".
        if (context.to?.path == "/checkout") {
            val origin = context.to.origin ?: return
            handleEffect(requireContext(), WebEffect.OpenCheckout(origin.trimEnd('/') + "/web/checkout", getString(com.melretro.R.string.shop_checkout_title)))
        }
    }

    override fun onDestroyView() {
        // Saved here because the web view goes away with the view, while savedWebViewState lives
        // as long as the fragment does.
        loadingWebView?.webView?.let { webView -> savedWebViewState.putBundle(WEB_VIEW_STATES_KEY, Bundle().also { webView.saveState(it) }) }
        loadingWebView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A live web view is saved fresh. Otherwise the state kept in onDestroyView is passed on,
        // so a fragment whose view is gone still saves it.
        val webState = loadingWebView?.webView?.let { webView -> Bundle().also { webView.saveState(it) } }
            ?: savedWebViewState.getBundle(WEB_VIEW_STATES_KEY)
        webState?.let { outState.putBundle(WEB_VIEW_STATES_KEY, it) }
    }

    companion object {
        const val WEB_VIEW_STATES_KEY = "webview_states_key"
    }
}
