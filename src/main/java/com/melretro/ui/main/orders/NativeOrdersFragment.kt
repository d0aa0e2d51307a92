/*
 * Hosts the orders list as a Compose view and keeps it current by sending events to
 * OrdersViewModel. Reloads come from four paths: the amendment fragment-result listener registered
 * in G, a 30-second loop that runs only while the view lifecycle is at least STARTED, the
 * OrdersRefresher refresh call, which sends Retry, and an activity result, which sends
 * ResultReceived. canRefresh lets outside refresh requests through only while the current state is
 * not loading.
 */
package com.melretro.ui.main.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import orders.UnavailableProductEvent
import refresh.OrdersRefresher

class NativeOrdersFragment : UnavailableProductEvent<OrdersViewModel>(), OrdersRefresher {

    /**
     * JvmName gives the generated getter a different JVM name, so it does not clash with the
     * public getViewModel function below.
     */
    @get:JvmName("ordersViewModel")
    private val viewModel: OrdersViewModel by viewModels()

    fun getViewModel() = viewModel

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        setFragmentResultListener("amendment_result_refresh_key") { _, _ ->
            getViewModel().send(OrdersEvent.Refresh)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle keeps the composition from outliving the
            // fragment's view when the fragment itself stays alive on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OrdersContent(this@NativeOrdersFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        clearPendingResult()
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop on stop and relaunches it on start, so the first
            // refresh after returning comes 30 seconds later, not at once.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reload the orders every 30 seconds while the view is started
                while (isActive) {
                    delay(30_000L)
                    getViewModel().send(OrdersEvent.Refresh)
                }
            }
        }
    }

    override fun canRefresh(): Boolean {
        return !getViewModel().state.value.loading
    }

    override fun refresh(){
        getViewModel().send(OrdersEvent.Retry)
    }

    override fun onActivityResultReceived(result: ActivityResult){
        clearPendingResult()
        getViewModel().send(OrdersEvent.ResultReceived)
    }
}
