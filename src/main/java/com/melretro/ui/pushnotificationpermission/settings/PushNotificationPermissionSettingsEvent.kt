/*
 * The single event sent to initialize the push permission settings screen.
 */
package com.melretro.ui.pushnotificationpermission.settings

sealed interface PushNotificationPermissionSettingsEvent {
    data object Initialize : PushNotificationPermissionSettingsEvent
}
