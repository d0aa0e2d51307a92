package permissionscreen

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import notificationpermission.NotificationPermissions

/** "Not now": leaves the sheet; the stored choices stay as they are. */
class DismissAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}

/** A toggle flipped on the sheet: the channel's choice is stored at once. */
class PermissionStateChangedAction(private val mode: Int, private val activity: Activity) : (String, Boolean) -> Unit {
    override fun invoke(key: String, enabled: Boolean) = PushChannels.store(activity, key, enabled)
}

/** "Save": with a channel on, the system permission is asked for where it is still missing; else the sheet closes. */
class PermissionsSetAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        val launcher = NotificationPermissions.permissionLauncher
        if (PushChannels.enabledKeys(activity).isNotEmpty() && needsPermission && launcher != null) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}

class PermissionGrantedAction(private val mode: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** Refused for now: the sheet stays, the user may save again. */
class PermissionCancelledAction : () -> Unit {
    override fun invoke() {}
}

/** Denied for good: no channel can reach the user, so every channel is stored off. */
class PermissionDeniedAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        PushChannels.enabledKeys(activity).forEach { PushChannels.store(activity, it, false) }
        activity.finish()
    }
}
