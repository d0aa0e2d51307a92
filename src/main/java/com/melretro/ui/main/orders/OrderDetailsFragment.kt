/*
 * Shows an order's details through an inflated view-binding layout embedded in Compose, with a web
 * view whose loading state drives the view model. Content forwards effects to onEffect and renders
 * ComposeContent for each collected state, which passes the binding and state to setUpBinding.
 * When a page stops loading at progress 100 the model gets Loaded, and J sends Stop before calling
 * super and releasing the web view.
 */
package com.melretro.ui.main.orders

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.databinding.FragmentOrderDetailsBinding
import orders.DetailsArgs
import orders.DetailsBase
import orders.OrderDetailsState
import screens.ObserveEffects
import screens.ViewModelScreen

@Suppress("unused")
class OrderDetailsFragment: DetailsBase<DetailsViewModel>() {

    @get:JvmName("detailsViewModel")
    private val viewModel: DetailsViewModel by viewModels()

    private val navArgs: DetailsArgs by navArgs()

    @Composable
    fun ComposeContent(state: OrderDetailsState) {
        AndroidViewBinding(FragmentOrderDetailsBinding::inflate) {
            setUpBinding(this, state)
        }
    }

    override fun getViewModel(): DetailsViewModel = viewModel

    override fun J() {
        getViewModel().send(DetailsEvent.Stop)
        super.J()
        releaseWebView()
    }

    override fun onActivityResultReceived(result: ActivityResult) {
        handleActivityResult(result)
    }

    @Composable
    override fun Content() {
        val model = getViewModel()
        ObserveEffects(model) { onEffect(it) }
        ViewModelScreen(model) {
            val state by model.state.collectAsState()
            ComposeContent(state)
        }
    }

    override fun getTitle(): String? {
        return null
    }

    override fun onPageLoadingChanged(url: String?, loading: Boolean) {
        super.onPageLoadingChanged(url, loading)
        // Both conditions must hold: a load that ends below progress 100, or a missing web view,
        // sends nothing.
        if (!loading && this.loadingWebView?.webView?.progress == 100) {
            getViewModel().send(DetailsEvent.Loaded)
        }
    }

    override fun onRefresh() {
        getViewModel().send(DetailsEvent.Refresh)
    }
}
