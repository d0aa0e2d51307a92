/*
 * Gives web screens a reflected view binding, a configured web view, back navigation through page
 * history and a channel for view-model effects. onCreateView inflates layoutId and binds it.
 * onViewCreated wires the page client, WebBridge, the back callback and effect collection, then
 * calls O. Page loading toggles the progress view and onRefreshingChanged. Bridge refreshes and OK
 * results from external pages both end in onReload.
 */
package de

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.melretro.data.web.NavContext
import com.melretro.ui.custom.LoadingWebView
import dg.AldiAuth
import fa.LoadPage
import fa.ViewEffect
import kotlinx.coroutines.launch
import m1.ActionResult
import mvi.MviViewModel
import web.PageClient
import web.WebBridge
import web.setUpShopPage
import java.lang.reflect.ParameterizedType

/**
 * Base of the web screens with a view-binding layout (orders): the page in the layout's [LoadingWebView] with the
 * app bridge, the view model's effects, pull to refresh and the web view's state under `webview_states_key`.
 */
abstract class BaseWebViewFragment<B : ViewBinding, VM : MviViewModel<*, ViewEffect>> : Fragment(), WebBridge.Listener {

    abstract val layoutId: Int
    abstract val viewModel: VM

    private var _binding: B? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding: B get() = _binding!!

    val aldiAuth: AldiAuth by lazy { AldiAuth.services(requireContext()).aldiAuth() }

    /**
     * Registered as a field, so it exists before the fragment is created, as activity-result
     * registration requires.
     */
    private val launcher = registerForActivityResult(StartActivityForResult()) { handleResult(ActionResult(it.resultCode, it.data)) }

    open fun getTrackingIdentifier(): String? = null

    abstract fun getLoadingWebView(): LoadingWebView

    abstract fun handleResult(result: ActionResult)

    /** Called once the view exists, with the saved state. */
    open fun O(savedInstanceState: Bundle?) {}

    /** Called when the screen pauses, while the web view is still there. */
    open fun F() {}

    open fun onRefreshingChanged(isRefreshing: Boolean) {}

    open fun onReload() {
        getLoadingWebView().webView.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        @Suppress("UNCHECKED_CAST")
        _binding = type.getMethod("bind", View::class.java).invoke(null, view) as B
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = getLoadingWebView()
        loading.webView.setUpShopPage(PageClient(onLoading = { _, busy ->
            showLoading(busy)
            onRefreshingChanged(busy)
        }), WebBridge(this))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Page history is used first. With none left, the callback disables itself and
            // re-dispatches, so the next handler takes the press instead of looping back here, and
            // it stays off for this view.
            if (loading.webView.canGoBack()) loading.webView.goBack()
            else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED, and collection
            // restarts after each stop.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleViewEffect(it) }
            }
        }
        O(savedInstanceState)
    }

    open fun handleViewEffect(effect: ViewEffect) {
        // Only LoadPage is handled; other effects are dropped unless a subclass overrides this.
        if (effect is LoadPage) getLoadingWebView().webView.loadUrl(effect.url)
    }

    fun showLoading(show: Boolean) {
        getLoadingWebView().progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getJsInterface(): PageScripts = PageScripts(getLoadingWebView())

    fun processResult(result: ActionResult) {
        // Any code other than RESULT_OK, including a cancel, is ignored.
        if (result.resultCode == Activity.RESULT_OK) onResultReceived()
    }

    /** A page opened outside answered OK. */
    open fun onResultReceived() = onReload()

    override fun onRefreshed() = onReload()

    /** A page link the app opens outside the web view (e.g. a check-in page); its result comes to [handleResult]. */
    override fun onNavigate(context: NavContext) {
        val to = context.to ?: return
        // Only links with target external leave the web view. Origin and path are joined with a
        // missing part counted as empty, and a link with no destination is ignored.
        if (context.target == "external") launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(to.origin.orEmpty() + to.path.orEmpty())))
    }

    override fun onPause() {
        F()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs only while a binding exists, so no web view state is read after onDestroyView.
        _binding?.let { outState.putBundle(WEB_VIEW_STATES_KEY, Bundle().also { getLoadingWebView().webView.saveState(it) }) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    /** Calls into the page's own scripts. */
    class PageScripts(private val loadingWebView: LoadingWebView) {
        fun refreshOrderData() {
            // The guard makes the call do nothing on pages that do not define refreshOrderData;
            // the result is discarded.
            loadingWebView.webView.evaluateJavascript("window.refreshOrderData && window.refreshOrderData();", null)
        }
    }

    companion object {
        private const val WEB_VIEW_STATES_KEY = "webview_states_key"
    }
}
