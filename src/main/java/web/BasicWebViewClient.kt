/*
 * Gives PageClient's two callbacks screen names: pageListener and errorListener store nothing
 * themselves but read and write onLoading and onError, so assigning either replaces the client's
 * callback.
 */
package web

import javax.inject.Inject

/** The leaflet page's client: page and error listeners for the screen. */
class BasicWebViewClient @Inject constructor() : PageClient() {
    var pageListener: ((url: String?, loading: Boolean) -> Unit)?
        get() = onLoading
        set(value) { onLoading = value }
    var errorListener: ((String) -> Unit)?
        get() = onError
        set(value) { onError = value }
}
