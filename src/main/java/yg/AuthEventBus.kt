/*
 * Passes sign-in redirect responses to whoever is collecting; there is no replay, so an event
 * posted before anyone collects is lost.
 */
package yg

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Carries the sign-in page's answer from the redirect target to whoever waits for it. */
class AuthEventBus {

    private val flow = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<AuthEvent> = flow

    fun post(event: AuthEvent) {
        // tryEmit never suspends: with no subscribers the event is dropped at once, and with
        // subscribers it is dropped when all eight buffer slots are full.
        flow.tryEmit(event)
    }
}

data class AuthResponse(val code: String?, val state: String?)

sealed class AuthEvent {
    data class ResponseReceived(val response: AuthResponse) : AuthEvent()
}
