/*
 * Shows orders in a web view backed by a view model. Setup decides whether to load one order,
 * restore a saved page or load the list, and later page and refresh callbacks become OrdersEvent
 * values. The view model answers with view effects, which this fragment turns into loading states,
 * a retry dialog or a data refresh through the JavaScript interface; any other effect goes to the
 * base class.
 */
package com.melretro.ui.main.orders

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.ui.custom.LoadingWebView
import dagger.hilt.android.AndroidEntryPoint
import de.lorbevik.business.android.aldi_us.R
import dg.AldiAuth
import fa.ViewEffect
import gc.showErrorDialog
import com.melretro.databinding.FragmentOrdersBinding

@AndroidEntryPoint
class OrdersFragment : de.BaseWebViewFragment<FragmentOrdersBinding, OrdersFragmentViewModel>() {

    override val layoutId: Int = R.layout.fragment_orders

    override val viewModel by viewModels<OrdersFragmentViewModel>()

    val args: de.OrdersFragmentArgs by navArgs()

    /**
     * No tracking identifier is supplied for this screen.
     */
    override fun getTrackingIdentifier(): String? = null

   override fun O(savedInstanceState: Bundle?) {
        super.O(savedInstanceState)
        // A sapCode argument wins: it loads that order's details and skips both restoring and
        // listing.
        args.sapCode?.let { viewModel.onEvent(OrdersEvent.LoadOrderDetails(it)) } ?: run {
            when {
                aldiAuth.run { AldiAuth.isLoggedIn } -> {
                    // Only a logged-in user's saved web view state is restored; signed-out users
                    // always start from LoadOrders.
                    val orderTempData = savedInstanceState?.getBundle(WEB_VIEW_STATES_KEY)
                    val isRestoringTempData = orderTempData?.let {
                        getLoadingWebView().webView.restoreState(it)
                        true
                    } ?: false
                    if (isRestoringTempData) {
                        viewModel.onEvent(OrdersEvent.StateRestored)
                    } else {
                        viewModel.onEvent(OrdersEvent.LoadOrders)
                    }
                } else -> {
                    viewModel.onEvent(OrdersEvent.LoadOrders)
                }
            }
        }
    }

    override fun handleViewEffect(effect: ViewEffect) {
        when (effect) {
            is OrdersEffect.ShowErrorDialog -> context?.let {
                // Retrying from the dialog loads the order list again.
                showErrorDialog(it) { viewModel.onEvent(OrdersEvent.LoadOrders) } }
            is OrdersEffect.HideLoading -> this.showLoading(false)
            is OrdersEffect.ShowLoading -> this.showLoading(true)
            is OrdersEffect.RefreshOrderData -> {
                getJsInterface().refreshOrderData()
            }
            else -> super.handleViewEffect(effect)
        }
    }

    override fun handleResult(result: m1.ActionResult) = this.processResult(result)

    override fun onRefreshingChanged(isRefreshing: Boolean) {
        super.onRefreshingChanged(isRefreshing)
        // PageLoaded is sent only once refreshing stops on a fully loaded page; progress below 100
        // sends nothing here.
        if (!isRefreshing && getLoadingWebView().webView.progress == 100) {
            viewModel.onEvent(OrdersEvent.PageLoaded)
        }
    }

    /**
     * Records the current URL, which may be null, before the base behaviour runs.
     */
    override fun F() {
        viewModel.onEvent(OrdersEvent.SaveUrl(getLoadingWebView().webView.url))
        super.F()
    }

    override fun getLoadingWebView(): LoadingWebView = binding.loadingWebView

    override fun onReload() = viewModel.onEvent(OrdersEvent.Reload)

    /** The page's refresh and an outside page's answer fetch its order data again in place. */
    override fun onRefreshed() = viewModel.onEvent(OrdersEvent.Refresh)

    override fun onResultReceived() = viewModel.onEvent(OrdersEvent.ResultReceived)

    companion object {
        private const val WEB_VIEW_STATES_KEY = "webview_states_key"
    }
}
