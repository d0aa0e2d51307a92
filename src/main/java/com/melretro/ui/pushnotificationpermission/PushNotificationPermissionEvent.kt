/*
 * The only event of the push permission screen, sent to initialize it.
 */
package com.melretro.ui.pushnotificationpermission

sealed interface PushNotificationPermissionEvent {
    data object Initialize : PushNotificationPermissionEvent
}
