/*
 * Renames PageClient's callbacks as listener and callback; both properties pass straight through
 * to onLoading and onError, so setting one replaces what the client calls.
 */
package web

/** The Flipp leaflet's client: a listener for page loads and a callback for load errors. */
class LeafletWebViewClient : PageClient() {
    var listener: ((url: String?, loading: Boolean) -> Unit)?
        get() = onLoading
        set(value) { onLoading = value }
    var callback: ((String) -> Unit)?
        get() = onError
        set(value) { onError = value }
}
