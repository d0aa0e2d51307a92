/*
 * Firebase messaging service that passes each incoming push message to NotificationUtil and stores
 * every new registration token in private shared preferences.
 */
package aldi.aldipushnotification.lib

import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notification.NotificationUtil

class NotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        NotificationUtil.handleMessage(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        // The token is saved under "firebase.token" in the "aldi.pushnotification" file, and
        // apply() writes it in the background.
        val sharedPreferences: SharedPreferences = getSharedPreferences("aldi.pushnotification", MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString("firebase.token", token)
            apply()
        }
    }
}
