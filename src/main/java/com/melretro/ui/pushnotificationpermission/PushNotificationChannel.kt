/*
 * Two fixed channel objects, each carrying its key string.
 */
package com.melretro.ui.pushnotificationpermission

/** The push channels the user can choose; each key names the stored choice and the messaging topic. */
sealed class PushNotificationChannel(val preferenceKey: String) {
    data object RemoteData : PushNotificationChannel("remote_data")
    data object News : PushNotificationChannel("news")
}
