/*
 * Drives a web view that shows the cart, through WebState and WebEffect. LoadCart and Reload
 * choose the URL and emit LoadUrl: a signed-in user gets the URL from webSignIn(), anyone else the
 * cart page. The other events only adjust the state's loading flag, cache mode and refreshOnResume
 * flag.
 */
package com.melretro.ui.main.cart

import android.app.Application
import android.webkit.WebSettings
import androidx.lifecycle.viewModelScope
import com.melretro.R
import dg.AldiAuth
import kotlinx.coroutines.launch
import mvi.MviViewModel
import web.WebEffect
import web.WebState

sealed class CartEvent {
    object LoadCart : CartEvent()
    object StateRestored : CartEvent()
    object Pause : CartEvent()
    object Resume : CartEvent()
    object PageLoaded : CartEvent()
    object Reload : CartEvent()
}

/**
 * The web cart: a signed-in user's tokens become the web shop's cookies first (its redirect URL is the cart), a
 * signed-out user gets the guest cart.
 */
class CartViewModel(application: Application) : MviViewModel<WebState, WebEffect>(application, WebState()) {

    private val aldiAuth = AldiAuth.services(application).aldiAuth()
    private val cartUrl = application.getString(R.string.api_base_url) + "cart"

    fun onEvent(event: CartEvent) {
        when (event) {
            CartEvent.LoadCart, CartEvent.Reload -> load()
            // After a restore, the page comes from the web view cache where possible; Resume
            // switches back to LOAD_DEFAULT.
            CartEvent.StateRestored -> setState { copy(loading = false, cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK) }
            CartEvent.Pause -> setState { copy(refreshOnResume = true) }
            CartEvent.Resume -> setState { copy(cacheMode = WebSettings.LOAD_DEFAULT) }
            // loading stays true from load() until this event, which also clears a pending
            // refreshOnResume and any error.
            CartEvent.PageLoaded -> setState { copy(loading = false, refreshOnResume = false, error = null) }
        }
    }

    private fun load() {
        setState { copy(loading = true, error = null, cacheMode = WebSettings.LOAD_DEFAULT) }
        viewModelScope.launch {
            val url = try {
                // A null result from webSignIn() falls back to the cart URL.
                if (aldiAuth.isLoggedIn()) aldiAuth.webSignIn() ?: cartUrl else cartUrl
            } catch (e: Exception) {
                setState { copy(error = e.message) }
                emit(WebEffect.ShowError(e.message ?: e.toString()))
                cartUrl
            }
            emit(WebEffect.LoadUrl(url))
        }
    }
}
