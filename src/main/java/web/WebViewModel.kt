/*
 * Tracks the checkout page's loading flag and decides from each page's URL path whether checkout
 * ended: a finished confirmation page means Completed, and any page outside /web/checkout means
 * Cancelled.
 */
package web

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import mvi.MviViewModel

data class WebPageState(val url: String? = null, val loading: Boolean = true)

sealed class CheckoutEffect {
    /** The order was placed. */
    object Completed : CheckoutEffect()
    /** The user left the checkout without an order. */
    object Cancelled : CheckoutEffect()
}

/** The web checkout: the page of the `url` argument; where it navigates decides the end of the checkout. */
class WebViewModel(application: Application, handle: SavedStateHandle) :
    MviViewModel<WebPageState, CheckoutEffect>(application, WebPageState(handle.get<String>("url"))) {

    fun onPageLoading(url: String?, loading: Boolean) {
        setState { copy(loading = loading) }
        // A null URL, or one that parses to no path, updates only the loading flag.
        val path = url?.let { android.net.Uri.parse(it).path } ?: return
        // For example, /web/checkout/confirmation emits Completed only when it finishes loading,
        // /web/checkout/payment emits nothing, and /web/cart emits Cancelled twice, once on start
        // and once on finish.
        when {
            path.endsWith("/web/checkout/confirmation") -> if (!loading) emit(CheckoutEffect.Completed)
            !path.startsWith("/web/checkout") -> emit(CheckoutEffect.Cancelled)
        }
    }
}
