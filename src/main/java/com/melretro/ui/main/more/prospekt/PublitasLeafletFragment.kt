/*
 * Shows a leaflet in a web view embedded in Compose, with the injected LeafletWebViewClient as the
 * page client. Back presses step back through the web history and fall through to normal back
 * handling once there is none. When the view is destroyed, loading stops and the client's
 * gotoCategory and overlay are cleared.
 */
package com.melretro.ui.main.more.prospekt

import web.WebScreenState
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import com.melretro.databinding.FragmentWebLeafletBinding as FragmentPublitasLeafletBinding
import com.melretro.ui.custom.LoadingWebView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prospekt.BaseComposeFragment
import prospekt.LeafletWebViewClient
import prospekt.PublitasLeafletViewModel
import screen.ObserveEvents
import screen.ViewModelScaffold

@AndroidEntryPoint
class PublitasLeafletFragment : BaseComposeFragment<PublitasLeafletViewModel>() {
    override val viewModel: PublitasLeafletViewModel by viewModels()
    /**
     * Reassigned whenever the binding's update block runs. Reading it before the first composition
     * throws, which is why the back callback checks isInitialized.
     */
    lateinit var webviewContainer: LoadingWebView

    @Inject
    lateinit var leafletWebViewClient: LeafletWebViewClient

    override fun pageClient() = leafletWebViewClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.let { dispatcher ->
            dispatcher.addCallback(this) {
                // Reads the view from the binding, so before the first composition there is no
                // web view to go back in.
                val webView = if (::webviewContainer.isInitialized) webviewContainer.webView else null
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    // Disabling first keeps the re-dispatched press from returning here. The
                    // callback then stays off for later presses.
                    isEnabled = false
                    dispatcher.onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this flag from the arguments bundle when the fragment goes away.
        arguments?.remove("ignoreParentScreen")
    }

    override fun onDestroyView() {
        // Stops any page load before the view is released. The client's handlers are then nulled
        // so the client no longer holds this screen's callbacks.
        webviewContainer.webView.stopLoading()
        leafletWebViewClient.gotoCategory = null
        leafletWebViewClient.overlay = null
        super.onDestroyView()
    }

    @Composable
    override fun Content() {
        val leafletViewModel = viewModel
        ObserveEvents(leafletViewModel) { event ->
            handleEvent(event)
        }
        ViewModelScaffold(leafletViewModel) { prefixResponse ->
            renderContent(prefixResponse)
        }
    }

    @Composable
    fun renderContent(prefixResponse: WebScreenState?) {
        AndroidViewBinding(FragmentPublitasLeafletBinding::inflate) {
            // Runs after inflation and again on recomposition, so the field always points at the
            // current layout's container.
            webviewContainer = loadingWebView
        }
    }
}
