/*
 * Renders a settings screen listing push-notification channels, showing a loading indicator until
 * the view model state reports that loading is over. onCreate sends Initialize to the view model
 * and then collects its state into SettingsContent, so every new state re-renders the screen. The
 * item map is rebuilt on each composition in a fixed order, with the remote data entry only when
 * the state supports it. A close icon finishes the activity, and toggles and the system-settings
 * request go through remembered actions.
 */
package com.melretro.ui.pushnotificationpermission.settings

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.melretro.ui.pushnotificationpermission.PushNotificationChannel

import loading.LoadingIndicator

import permissionitems.SettingsPermissionItem

import permissionsettings.PermissionSettingsScreen

import permissionsettingsscreen.BasePushNotificationPermissionSettingsActivity
import permissionsettingsscreen.OpenSystemSettingsAction
import permissionsettingsscreen.PermissionToggleAction
import permissionsettingsscreen.PushNotificationPermissionSettingsState

import permissiontexts.SettingsHeader

class PushNotificationPermissionSettingsActivity :
    BasePushNotificationPermissionSettingsActivity<PushNotificationPermissionSettingsViewModel>() {

    val viewModel: PushNotificationPermissionSettingsViewModel by viewModels()

    @Composable
    fun SettingsContent(state: PushNotificationPermissionSettingsState) {
        // While isLoading is true nothing else is built, so no items, header or actions are
        // composed.
        if (state.isLoading) {
            LoadingIndicator()
        } else {
            // Insertion order puts remote data before news; unlike the permission sheet, these
            // items carry no stored enabled flag.
            val pushNotificationPermissions = LinkedHashMap<String, SettingsPermissionItem>()
            if (state.isRemoteDataSupported) {
                val remoteDataKey = PushNotificationChannel.RemoteData.preferenceKey
                pushNotificationPermissions.put(
                    remoteDataKey,
                    SettingsPermissionItem(
                        remoteDataKey,
                        stringResource(2131952463),
                        stringResource(2131952462),
                        stringResource(2131952461),
                        stringResource(2131952469),
                        stringResource(2131952836),
                        stringResource(2131952835),
                    )
                )
            }

            val newsKey = PushNotificationChannel.News.preferenceKey
            pushNotificationPermissions.put(
                newsKey,
                SettingsPermissionItem(
                    newsKey,
                    stringResource(2131952460),
                    stringResource(2131952459),
                    stringResource(2131952458),
                    stringResource(2131952469),
                    stringResource(2131952836),
                    stringResource(2131952835),
                )
            )

            val header = SettingsHeader(stringResource(2131952468), stringResource(2131952467))
            // Wrapping the close button in a lambda lets the screen place it, and clicking it ends
            // this activity through finish.
            val navigationIcon: @Composable () -> Unit = {
                CloseIconButton(onClick = { finish() })
            }
            // The hint text is only passed on while the state asks for it.
            var hint: String? = stringResource(2131952458)
            if (!state.showHint) {
                hint = null
            }

            // PermissionToggleAction is remembered with no key, so one instance lasts for as long
            // as this call stays in the composition, while OpenSystemSettingsAction is keyed on
            // this activity.
            PermissionSettingsScreen(
                navigationIcon,
                this,
                hint,
                pushNotificationPermissions,
                header,
                remember { PermissionToggleAction() },
                remember(this) { OpenSystemSettingsAction(0, this) },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize is sent on every onCreate, recreation included, because no saved-state check
        // guards it.
        viewModel.mainViewEventHandler(PushNotificationPermissionSettingsEvent.Initialize)

        setContent {
            val state by viewModel.state.collectAsState()
            SettingsContent(state)
        }
    }
}
