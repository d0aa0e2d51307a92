/*
 * Shows a leaflet in a web view hosted inside Compose. Content forwards view model events to
 * onEvent and renders each state through WebViewContent, which inflates a layout binding and
 * stores its loading web view in webviewContainer. Back presses step back through the web view
 * history first and fall through to normal back handling once none is left. onStart reports a page
 * view, and onStop stops loading and clears the web view client's listener and callback.
 */
package com.melretro.ui.main.more.leaflet

import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import com.melretro.databinding.FragmentWebLeafletBinding as FragmentFlippLeafletBinding
import com.melretro.ui.custom.LoadingWebView
import common.ObserveEvents
import common.ViewModelContent
import leaflet.LeafletViewModel
import leaflet.ViewModelComposeFragment
import screen.ScreenState
import web.LeafletWebViewClient

class FlippLeafletFragment : ViewModelComposeFragment<LeafletViewModel>() {
    private val leafletViewModel: LeafletViewModel by viewModels()

    /**
     * Assigned only inside the AndroidViewBinding block, so the back handler and onStop throw if
     * they read it before the layout has been inflated.
     */
    lateinit var webviewContainer: LoadingWebView
    var leafletWebViewClient: LeafletWebViewClient = LeafletWebViewClient()

    public override fun getViewModel(): LeafletViewModel = leafletViewModel

    override fun pageClient() = leafletWebViewClient

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        dispatcher.addCallback(this) {
            val webView = webviewContainer.webView
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Disabling this callback before re-dispatching keeps the dispatcher from calling
                // it again, so the press reaches the next enabled callback or the activity's
                // default handling.
                isEnabled = false
                dispatcher.onBackPressed()
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clears the "ignoreParentScreen" entry from the arguments bundle when the fragment is
        // destroyed.
        arguments?.remove("ignoreParentScreen")
    }

    public override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from the background reports another
        // page view.
        pageView(getViewModel())
    }

    public override fun onStop() {
        webviewContainer.webView.stopLoading()
        // Detach the web view client's references to this screen
        leafletWebViewClient.listener = null
        leafletWebViewClient.callback = null

        super.onStop()
    }

    @Composable
    override fun Content() {
        val viewModel = getViewModel()
        ObserveEvents(viewModel) { event -> onEvent(event, viewModel) }
        ViewModelContent(viewModel) { state -> WebViewContent(state) }
    }

    @Composable
    fun WebViewContent(state: ScreenState) {
        // The update block runs with the inflated binding as receiver, which is where the
        // binding's loadingWebView is captured.
        AndroidViewBinding(FragmentFlippLeafletBinding::inflate) {
            webviewContainer = loadingWebView
        }
    }
}
