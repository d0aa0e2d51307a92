/*
 * Shows a web page in a Compose screen and sends back presses through the WebView's own history
 * before passing them to the activity. URLs that arrive as view model effects are loaded into the
 * current LoadingWebView, and each state update redraws the host, which stores the view returned
 * by setUpPage.
 */
package com.melretro.ui.main.more.leaflet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import base.ObserveEffects
import base.ObserveState
import com.melretro.ui.custom.LoadingWebView
import dagger.hilt.android.AndroidEntryPoint
import interop.WebViewHost
import javax.inject.Inject
import leaflet.LeafletBaseFragment
import leaflet.LeafletViewModel
import androidx.activity.addCallback as addBackCallback
import web.BasicWebViewClient
import web.WebScreenState

@AndroidEntryPoint
class LeafletFragment : LeafletBaseFragment<LeafletViewModel>() {

    @Inject
    lateinit var basicWebViewClient: BasicWebViewClient

    override val viewModel: LeafletViewModel by viewModels()

    lateinit var webviewContainer: LoadingWebView

    override fun pageClient() = basicWebViewClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireActivity().onBackPressedDispatcher) {
            addBackCallback(this@LeafletFragment) {
                val webView = webviewContainer.webView
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    // Hand the press on to the next callback in the dispatcher
                    isEnabled = false
                    // The callback is disabled first so that the dispatcher skips it rather than
                    // calling it again.
                    onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        arguments?.remove("ignoreParentScreen")
    }

    override fun onDestroyView() {
        // Clearing both listeners stops the client from calling back into this fragment after its
        // view is gone.
        webviewContainer.webView.stopLoading()

        basicWebViewClient.pageListener = null
        basicWebViewClient.errorListener = null

        super.onDestroyView()
    }

    @Composable
    override fun Content() {
        val model = viewModel
        // Keyed to the fragment so the lambda persists across recompositions, and it reads
        // webviewContainer on each call.
        val onEffect = remember(this) {
            { url: String -> webviewContainer.webView.loadUrl(url) }
        }

        ObserveEffects(model, onEffect)
        ObserveState(model) { state ->
            LeafletScreen(state)
        }
    }

    @Composable
    fun LeafletScreen(state: WebScreenState) {
        // Remembered so the host gets the same factory on every recomposition.
        val factory = remember { ::LoadingWebView }
        WebViewHost(
            factory = factory,
            update = { webviewContainer = setUpPage(it, viewModel) },
        )
    }
}
