/*
 * Checks a data message and then forwards all of its data by an explicit intent; the Boolean
 * result tells whether the message was taken.
 */
package handler

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * Hands the older app's data messages (an "id" and a push type) to its messaging service, and keeps the
 * current token under "firebase.token" in the "aldi.pushnotification" preferences.
 */
class FallbackMessageHandler {

    fun handle(context: Context, message: RemoteMessage): Boolean {
        // Example: id "42" with any type passes, while id "abc", a missing id or a missing type
        // returns false and starts nothing.
        if (message.getData()["id"]?.toIntOrNull() == null || message.getData()["type"] == null) {
            Timber.d("Push message without content dropped")
            return false
        }
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .setClassName(context, "com.melretro.app.push.firebase.AldiFirebaseMessagingService")
        // Every data entry becomes a string extra under its own key, so the service sees the data
        // as sent.
        message.getData().forEach { (key, value) -> intent.putExtra(key, value) }
        context.startService(intent)
        return true
    }

    fun handleToken(context: Context, token: String) {
        context.getSharedPreferences("aldi.pushnotification", Context.MODE_PRIVATE).edit()
            .putString("firebase.token", token)
            .apply()
    }
}
