/*
 * Holds the cart web screen's state and the one-off effects it can emit: load a URL, open checkout
 * with a title, or show an error message. cacheMode starts as WebSettings.LOAD_DEFAULT.
 */
package web

import android.webkit.WebSettings

/** State of a web screen of the shop (cart). */
data class WebState(
    val loading: Boolean = true,
    val cacheMode: Int = WebSettings.LOAD_DEFAULT,
    val refreshOnResume: Boolean? = null,
    val error: String? = null
)

sealed class WebEffect {
    data class LoadUrl(val url: String) : WebEffect()
    data class OpenCheckout(val url: String, val title: String) : WebEffect()
    data class ShowError(val message: String) : WebEffect()
}
