/*
 * Holds the account state and drives sign-in. The initial loggedIn flag comes from aldiAuth, and a
 * start that is already logged in loads the user's info. Sign-in answers arrive as
 * ResponseReceived events on a shared bus, and their code and state are exchanged through login.
 * load marks the state as loading and then replaces the whole state with either the user or the
 * error.
 */
package myaccount

import androidx.activity.result.ActivityResult
import androidx.datastore.preferences.protobuf.ServiceLocator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribevex.aldiauthentication.data.model.ciam.UserInfoResponseDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dg.AldiAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import yg.AuthEvent
import yg.AuthEventBus
import javax.inject.Inject

data class MyAccountState(
    val loggedIn: Boolean = false,
    val loading: Boolean = false,
    val user: UserInfoResponseDto? = null,
    val error: String? = null,
    val cancelled: Boolean = false
)

@HiltViewModel
class MyAccountViewModel @Inject constructor(private val aldiAuth: AldiAuth) : ViewModel() {

    /**
     * Seeded from aldiAuth before init runs, so the first frame already knows whether the user is
     * signed in.
     */
    private val _state = MutableStateFlow(MyAccountState(loggedIn = aldiAuth.isLoggedIn()))
    val state: StateFlow<MyAccountState> = _state

    init {
        viewModelScope.launch {
            // Collected for the view model's whole life. The bus comes from ServiceLocator, not
            // from injection.
            ServiceLocator.get(AuthEventBus::class.java).events.collect { event ->
                if (event is AuthEvent.ResponseReceived) signIn(event.response.code, event.response.state)
            }
        }
        // A start that is already signed in fetches the user right away, and the loading flag is
        // set synchronously inside load.
        if (aldiAuth.isLoggedIn()) load { aldiAuth.userInfo() }
    }

    fun loginIntent() = aldiAuth.loginIntent()

    /** The browser came back; without an answer from the sign-in page the sign-in was cancelled. */
    fun onLoginResult(result: ActivityResult) {
        // authResponseReceived is read from AldiAuth's companion. The loading check keeps an
        // answer that is already being exchanged from counting as a cancellation.
        if (!AldiAuth.authResponseReceived && !_state.value.loading) {
            _state.value = _state.value.copy(cancelled = true)
        }
    }

    fun logout() {
        aldiAuth.logout()
        // Fresh defaults: not logged in, with no user, no error and no cancellation.
        _state.value = MyAccountState()
    }

    private fun signIn(code: String?, state: String?) = load { aldiAuth.login(code, state) }

    private fun load(call: suspend () -> UserInfoResponseDto) {
        // copy keeps user and cancelled while loading, and clears error so an old failure stops
        // showing.
        _state.value = _state.value.copy(loading = true, error = null)
        viewModelScope.launch {
            // Either outcome replaces the whole state, so loading and cancelled return to false.
            _state.value = try {
                MyAccountState(loggedIn = true, user = call())
            } catch (e: Exception) {
                // On failure, loggedIn is re-read from aldiAuth. An exception with no message
                // falls back to toString, for example "java.io.IOException".
                MyAccountState(loggedIn = aldiAuth.isLoggedIn(), error = e.message ?: e.toString())
            }
        }
    }
}
