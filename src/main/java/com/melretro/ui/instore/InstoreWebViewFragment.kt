/*
 * Hosts the in-store web page in a fragment whose Compose content connects the view model to a
 * host callback and to a scaffold around the web view body. The web view client reports page
 * loads, errors and link taps through three listener fields. listenTo points these at view model
 * methods, onPause stops loading and clears them, and onResume restores them once the client
 * exists. The client and the container are lateinit, and the container must be assigned before
 * onPause runs.
 */
package com.melretro.ui.instore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import com.melretro.ui.custom.LoadingWebView
import instoreui.BaseWebViewFragment
import instoreui.EmptyUrlProvider
import instoreui.InstoreWebViewBody
import instoreui.InstoreWebViewCallback
import instoreui.InstoreWebViewClient
import instoreui.InstoreWebViewFooterCallback
import instoreui.InstoreWebViewViewModel
import webviewscreen.host
import webviewscreen.scaffold

class InstoreWebViewFragment : BaseWebViewFragment<InstoreWebViewViewModel>() {
    private val webViewViewModel by viewModels<InstoreWebViewViewModel>()

    lateinit var instoreWebViewClient: InstoreWebViewClient
    lateinit var webViewContainer: LoadingWebView

    override fun onPause() {
        webViewContainer.webView.stopLoading()
        instoreWebViewClient.pageLoadListener = null
        instoreWebViewClient.errorListener = null
        instoreWebViewClient.navigationListener = null

        // Clearing the listeners first means a paused screen forwards no late page events to the
        // view model.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The check skips wiring when the client has not been assigned yet, avoiding
        // UninitializedPropertyAccessException.
        if (::instoreWebViewClient.isInitialized) listenTo(instoreWebViewClient)
    }

    /** The client reports page loads, errors and link taps to the view model. */
    fun listenTo(client: InstoreWebViewClient) {
        val viewModel = getViewModel()
        client.pageLoadListener = viewModel::pageLoaded
        client.errorListener = viewModel::failed
        client.navigationListener = viewModel::navigate
    }

    @Composable
    override fun Content() {
        val viewModel = getViewModel()

        // remember keyed on this fragment and the view model keeps one callback instance across
        // recompositions until either key changes.
        host(viewModel, remember(this, viewModel) { InstoreWebViewCallback(this, viewModel) })
        scaffold(viewModel, content = { InstoreWebViewBody(this) })
    }

    @Composable
    fun Footer() {
        val urlProvider = remember { EmptyUrlProvider }

        AndroidViewBinding(
            urlProvider,
            update = remember(this) { InstoreWebViewFooterCallback(0, this) },
        )
    }

    override fun getViewModel() = webViewViewModel
}
