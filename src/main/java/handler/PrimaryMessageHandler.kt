/*
 * Builds a big-text notification from the message's data and posts it; false means there was no
 * title or no body.
 */
package handler

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * Shows a message that carries a title and a body: reminders on the reminder channel, all others on the push
 * channel; a tap opens the app.
 */
class PrimaryMessageHandler {

    fun handle(context: Context, message: RemoteMessage): Boolean {
        val data: Map<String, String> = message.getData()
        val title = data["title"] ?: return false
        val body = data["body"] ?: return false
        val channel = if (data["type"] == "reminder") "channel.id.reminder" else "channel.id.push"
        // Null when the app has no launcher activity, and then the notification gets no tap
        // action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
        if (launch != null) {
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // Example: id "7" gives 7, while a missing or non-numeric id falls back to the hash of
        // title plus body, so the same text replaces its earlier notification.
        val id = data["id"]?.toIntOrNull() ?: (title + body).hashCode()
        try {
            // Without notification permission, notify throws SecurityException, which is logged
            // while the message still counts as handled.
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (e: SecurityException) {
            Timber.w(e, "Notifications are not allowed")
        }
        return true
    }

    fun handleToken(context: Context, token: String) {
        Timber.d("New push token for %s", context.packageName)
    }
}
