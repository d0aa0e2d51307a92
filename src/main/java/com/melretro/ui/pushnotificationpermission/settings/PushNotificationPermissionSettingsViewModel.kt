/*
 * Builds the push notification settings state each time Initialize arrives. It reads the remote
 * data flag from resources and checks whether the system currently allows the app's notifications.
 */
package com.melretro.ui.pushnotificationpermission.settings

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import com.melretro.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import permissionsettingsscreen.PushNotificationPermissionSettingsState

class PushNotificationPermissionSettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the state's defaults until Initialize replaces them.
     */
    private val _state = MutableStateFlow(PushNotificationPermissionSettingsState())
    val state: StateFlow<PushNotificationPermissionSettingsState> = _state

    /** The hint to the system settings shows while the system blocks the app's notifications. */
    fun mainViewEventHandler(event: PushNotificationPermissionSettingsEvent) {
        when (event) {
            PushNotificationPermissionSettingsEvent.Initialize -> {
                val app = getApplication<Application>()
                // The notification check is a snapshot: if the user changes the system setting
                // later, the hint updates only when Initialize is sent again.
                _state.value = PushNotificationPermissionSettingsState(
                    isLoading = false,
                    isRemoteDataSupported = app.resources.getBoolean(R.bool.push_remote_data_supported),
                    showHint = !NotificationManagerCompat.from(app).areNotificationsEnabled()
                )
            }
        }
    }
}
