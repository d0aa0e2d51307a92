package permissionscreen

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import notificationpermission.NotificationPermissions

/** The channel choices: stored per channel key and mirrored as the messaging topic of that key. */
object PushChannels {

    fun store(context: Context, key: String, enabled: Boolean) {
        context.getSharedPreferences(NotificationPermissions.PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, enabled).apply()
        if (enabled) FirebaseMessaging.getInstance().subscribeToTopic(key) else FirebaseMessaging.getInstance().unsubscribeFromTopic(key)
    }

    fun enabledKeys(context: Context): Set<String> =
        context.getSharedPreferences(NotificationPermissions.PREFERENCES, Context.MODE_PRIVATE).all
            .filterValues { it == true }.keys
}
