/*
 * Base for the order details screen. Subclasses supply the view model and the Compose Content, and
 * call setUpBinding with each OrderDetailsState to fill a view-binding header and drive the
 * embedded web page. The web view is set up once per binding container, with a PageClient that
 * reports loading to onPageLoadingChanged and a WebBridge whose refresh calls reach onRefresh. A
 * page URL is loaded only when it differs from the last one. J runs before the view is destroyed,
 * and releaseWebView resets the web view state.
 */
package orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.melretro.data.orders.models.OrderDetailsDataDto
import com.melretro.databinding.FragmentOrderDetailsBinding
import com.melretro.ui.custom.LoadingWebView
import fa.LoadPage
import web.PageClient
import web.WebBridge
import web.setUpShopPage

data class DetailsArgs(val reference: String) : androidx.navigation.NavArgs {
    companion object {
        /**
         * A missing reference becomes an empty string, not an error.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DetailsArgs(bundle.getString("reference").orEmpty())
    }
}

/**
 * loading starts as true, so a new state shows as loading until the subclass fills it in.
 */
data class OrderDetailsState(
    val reference: String,
    val loading: Boolean = true,
    val details: OrderDetailsDataDto? = null,
    val pageUrl: String? = null,
    val error: String? = null
)

/** Base of the order details screen: a header bound from the state over the order's web page. */
abstract class DetailsBase<VM : ViewModel> : Fragment(), WebBridge.Listener {

    /**
     * Set by setUpBinding and read by onEffect and onPageLoadingChanged, which do nothing while it
     * is null.
     */
    var loadingWebView: LoadingWebView? = null
    /**
     * The last pageUrl from state that was loaded; it stops every state update from reloading the
     * same page.
     */
    private var loadedUrl: String? = null
    /**
     * Registered during construction, because the result API must be registered before the
     * fragment is created.
     */
    private val launcher = registerForActivityResult(StartActivityForResult()) { onActivityResultReceived(it) }
    /**
     * Written only through handleActivityResult.
     */
    var lastResult: ActivityResult? = null
        private set

    abstract fun getViewModel(): VM

    @Composable
    abstract fun Content()

    open fun getTitle(): String? = null

    open fun onEffect(effect: Any) {
        // Loads directly without touching loadedUrl. A later state whose pageUrl equals loadedUrl
        // therefore does not reload.
        if (effect is LoadPage) loadingWebView?.webView?.loadUrl(effect.url)
    }

    open fun onPageLoadingChanged(url: String?, loading: Boolean) {
        loadingWebView?.progress?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    open fun onRefresh() {}

    /**
     * The bridge's refresh callback is passed on to the subclass hook.
     */
    override fun onRefreshed() = onRefresh()

    open fun onActivityResultReceived(result: ActivityResult) {}

    fun handleActivityResult(result: ActivityResult) {
        lastResult = result
    }

    /** Called when the view goes (onDestroyView). */
    open fun J() {}

    fun releaseWebView() {
        // Both fields are cleared, so the next setUpBinding sets up the container again and
        // reloads the page.
        loadingWebView?.webView?.destroy()
        loadingWebView = null
        loadedUrl = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, which follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@DetailsBase.Content() }
        }

    override fun onDestroyView() {
        // J runs before super, while the view still exists.
        J()
        super.onDestroyView()
    }

    fun setUpBinding(binding: FragmentOrderDetailsBinding, state: OrderDetailsState) {
        val container = binding.loadingWebView
        // A reference check: a new binding after the view is recreated gets a fresh setup, while
        // repeated states on the same binding do not reattach the clients.
        if (loadingWebView !== container) {
            loadingWebView = container
            container.webView.setUpShopPage(PageClient(onLoading = { url, loading -> onPageLoadingChanged(url, loading) }), WebBridge(this))
        }
        val details = state.details
        binding.orderReference.text = state.reference
        binding.orderError.text = state.error.orEmpty()
        // Date and interval are joined with a space, and a null part is dropped. A date with no
        // interval shows only the date; with no timeslot, the text is cleared.
        binding.orderTimeslot.text = details?.timeslot?.let { listOfNotNull(it.dateDisplay, it.timeIntervalDisplay).joinToString(" ") }.orEmpty()
        binding.orderPickupCode.text = details?.pickupCodeDisplay.orEmpty()
        binding.orderCheckIn.visibility = if (details?.checkInUrl != null) View.VISIBLE else View.GONE
        // The listener is replaced on every call, so it always uses the latest details.
        binding.orderCheckIn.setOnClickListener {
            details?.checkInUrl?.let { launcher.launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
        }
        binding.orderAmend.visibility = if (details?.isAmendable == true) View.VISIBLE else View.GONE
        binding.orderAmend.setOnClickListener {
            // Opens the amendment screen with the state's reference as the orderId argument.
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .navigate(com.melretro.R.id.orderAmendmentFragment, bundleOf("orderId" to state.reference))
        }
        // A null pageUrl leaves the current page as it is.
        if (state.pageUrl != null && state.pageUrl != loadedUrl) {
            loadedUrl = state.pageUrl
            container.webView.loadUrl(state.pageUrl)
        }
    }
}
