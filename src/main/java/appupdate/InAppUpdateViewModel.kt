/*
 * Holds the update screen's two declined flags in a StateFlow; events only ever set a flag to
 * true, and ScreenOpened changes nothing.
 */
package appupdate

import androidx.lifecycle.ViewModel
import com.melretro.ui.inappupdate.InAppUpdateEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InAppUpdateViewModel : ViewModel() {

    data class State(val declined: Boolean = false, val requiredDeclined: Boolean = false)

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    fun send(event: InAppUpdateEvent) {
        when (event) {
            InAppUpdateEvent.ScreenOpened -> Unit
            // StateFlow skips equal values, so a second UpdateDeclined emits nothing new.
            InAppUpdateEvent.UpdateDeclined -> _state.value = _state.value.copy(declined = true)
            InAppUpdateEvent.UpdateRequiredDeclined -> _state.value = _state.value.copy(requiredDeclined = true)
        }
    }
}
