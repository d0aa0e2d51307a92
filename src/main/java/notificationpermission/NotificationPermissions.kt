/*
 * Process-wide holders that the push permission screens set and read. They stay null until
 * assigned and last as long as the process.
 */
package notificationpermission

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/** The push permission screens' shared state: the app context for the channel preferences and the runtime request. */
object NotificationPermissions {
    var context: Context? = null
    var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Name of the SharedPreferences file for the channel choices.
     */
    const val PREFERENCES = "bribevex.pushnotification"
}
