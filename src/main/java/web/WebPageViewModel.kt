/*
 * Builds the page URL from the app's base URL string plus a path, exposes loading and error state,
 * and hands the URL to the screen once through a buffered channel. With signIn, a logged-in user
 * is first signed in to the web, and the URL is sent afterwards even if that step failed.
 */
package web

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dg.AldiAuth
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** A web screen showing one page of the web shop (with the sign-in cookies if [signIn]): the page's URL is its one effect. */
open class WebPageViewModel(application: Application, path: String, signIn: Boolean = false) : AndroidViewModel(application) {

    /**
     * Plain string concatenation, so the path must bring whatever separator the base URL string
     * lacks.
     */
    val url = application.getString(com.melretro.R.string.api_base_url) + path
    private val _state = MutableStateFlow(WebScreenState(url))
    val state: StateFlow<WebScreenState> = _state
    /**
     * Buffered so the send in init succeeds before any collector exists; receiveAsFlow hands each
     * URL to only one collector, once.
     */
    private val channel = Channel<String>(Channel.BUFFERED)
    val effects: Flow<String> = channel.receiveAsFlow()

    init {
        // The buffer is empty at construction, so trySend does not fail here.
        if (!signIn) channel.trySend(url)
        else viewModelScope.launch {
            val auth = AldiAuth.services(application).aldiAuth()
            // A sign-in failure becomes the screen's error, but the URL is still sent below, so
            // the page loads anyway.
            try {
                if (auth.isLoggedIn()) auth.webSignIn()
            } catch (e: Exception) {
                onError(e.message ?: e.toString())
            }
            channel.send(url)
        }
    }

    fun onPageLoading(loading: Boolean) = _state.update { it.copy(loading = loading) }

    /**
     * An error also clears loading, so the screen stops showing progress.
     */
    fun onError(message: String) = _state.update { it.copy(loading = false, error = message) }
}
