/*
 * Holds the push permission screen's state. It starts with remote data unsupported and is filled
 * from a boolean resource when Initialize arrives.
 */
package com.melretro.ui.pushnotificationpermission

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.melretro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PushNotificationPermissionViewModel(application: Application) : AndroidViewModel(application) {

    data class State(val isRemoteDataSupported: Boolean = false)

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    fun mainViewEventHandler(event: PushNotificationPermissionEvent) {
        when (event) {
            // Replaces the whole state, so sending Initialize again just rereads the resource.
            PushNotificationPermissionEvent.Initialize ->
                _state.value = State(getApplication<Application>().resources.getBoolean(R.bool.push_remote_data_supported))
        }
    }
}
