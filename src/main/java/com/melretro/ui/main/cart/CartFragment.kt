/*
 * Shows the shopping cart as a web page inside a Compose screen, with a view-bound web view placed
 * under a top bar. Lifecycle callbacks, page-load callbacks and activity results become CartEvent
 * values for cartViewModel, while sharedViewModel receives refresh and retry events. When the
 * screen is first composed, the web view is either restored from a saved bundle, with its cache
 * mode set again, or asked to load the cart. StateContent and CollectEffects gather each view
 * model's state and one-off effects.
 */
package com.melretro.ui.main.cart

import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import com.melretro.databinding.FragmentCartBinding
import components.TopBar
import errors.ErrorRetryHandler
import mvi.CollectEffects
import mvi.StateContent
import theme.LocalAppColors
import web.BaseWebViewFragment
import web.WebState

class CartFragment :
    BaseWebViewFragment<CartViewModel>(),
    ErrorRetryHandler {
    companion object {
        @JvmField
        val initialValue: Int = 0
    }

    override val cartViewModel: CartViewModel by viewModels()

    val sharedViewModel: CartSharedViewModel by viewModels()

    /**
     * Copies the cache mode from the view model's current state into the web view settings; the
     * safe calls make this do nothing when no web view exists yet.
     */
    fun applyCacheMode() {
        val view: WebView? = loadingWebView?.webView
        val settings: WebSettings? = view?.settings
        settings?.cacheMode = cartViewModel.state.value.cacheMode
    }

    override fun onPause() {
        cartViewModel.onEvent(CartEvent.Pause)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume events reach the view models only for a logged-in user, and refreshOnResume is
        // compared with true so a null value means no refresh.
        if (isLoggedIn()) {
            cartViewModel.onEvent(CartEvent.Resume)
            if (cartViewModel.state.value.refreshOnResume == true) {
                sharedViewModel.onEvent(CartSharedEvent.Refresh)
            }
        }
    }

    @Composable
    override fun Content() {
        val viewModel = cartViewModel
        val context = LocalContext.current
        CollectEffects(viewModel) { effect -> handleEffect(context, effect) }
        StateContent(viewModel) { state -> showWebCart(state) }
    }

    @Composable
    fun showWebCart(state: WebState) {
        Column(modifier = Modifier.background(LocalAppColors.current.background, RectangleShape)) {
            TopBar(title = stringResource(2131951938), centerTitle = true)
            showBottomSheet(state)
            // Keyed on cartViewModel, so the block runs when it first enters composition and not
            // again on later recompositions with new state.
            LaunchedEffect(cartViewModel) {
                // Restore the web view from the saved state when one exists, otherwise load the cart
                if (aldiAuth.isLoggedIn()) {
                    val bundle = savedWebViewState.getBundle("webview_states_key")
                    if (bundle != null) {
                        loadingWebView?.webView?.restoreState(bundle)
                        // Called after restoring so the web view's cache mode matches the view
                        // model state.
                        applyCacheMode()
                        cartViewModel.onEvent(CartEvent.StateRestored)
                    } else {
                        cartViewModel.onEvent(CartEvent.LoadCart)
                    }
                } else {
                    cartViewModel.onEvent(CartEvent.LoadCart)
                }
            }
        }
    }

    @Composable
    fun showBottomSheet(state: WebState) {
        AndroidViewBinding(FragmentCartBinding::inflate) { bindWebView(this, state) }
    }

    @Composable
    fun showSharedContent() {
        val viewModel = sharedViewModel
        CollectEffects(viewModel) { effect -> handleSharedEffect(effect) }
        StateContent(viewModel) { sharedState -> SharedCartContent(viewModel, sharedState) }
    }

    /**
     * A retry from the error handler goes to the shared view model, not the cart view model.
     */
    override fun onRetry() {
        sharedViewModel.onEvent(CartSharedEvent.Retry)
    }

    /**
     * The base handler runs first. A successful result reloads the cart only when the returned
     * action is "CHECKOUT", a cancelled result always reloads it, and any other result code does
     * nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        handleActivityResult(result)
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                if (result.data?.action == "CHECKOUT") {
                    cartViewModel.onEvent(CartEvent.Reload)
                }
            }
            Activity.RESULT_CANCELED -> cartViewModel.onEvent(CartEvent.Reload)
        }
    }

    override fun isLoggedIn(): Boolean = aldiAuth.isLoggedIn()

    override fun getScreenTitle(): String? = null

    override fun onPageFinished(url: String?, isLoading: Boolean) {
        super.onPageFinished(url, isLoading)
        // PageLoaded is sent only when progress is exactly 100; a lower value or a missing web
        // view sends nothing.
        if (loadingWebView?.webView?.progress == 100) cartViewModel.onEvent(CartEvent.PageLoaded)
    }

    /**
     * Clearing the cart reloads the page with the same event that a cancelled activity result
     * sends.
     */
    override fun onCartCleared() {
        cartViewModel.onEvent(CartEvent.Reload)
    }

    override fun onBackPressed() {
        /* No-op */
    }
}
