/*
 * Buffers one-off events in a channel that is exposed as a flow delivering each event to a single
 * collector.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The common base of the screens' view models: one-off events for the screen, delivered once each. */
abstract class BaseViewModel : ViewModel() {

    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    protected fun sendEvent(event: Any) {
        // trySend never suspends, so an event is dropped when the buffer is full.
        eventChannel.trySend(event)
    }
}
