/*
 * Turns the Boolean permission result into one of three callbacks, using the rationale flag to
 * tell a refusal that can be asked again from a permanent one.
 */
package notificationpermission

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat

/** The answer to the POST_NOTIFICATIONS request: granted, refused for now (may be asked again) or denied for good. */
class NotificationPermissionCallback(
    private val activity: Activity,
    private val granted: () -> Unit,
    private val cancelled: () -> Unit,
    private val denied: () -> Unit
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) = when {
        result -> granted()
        // After a refusal, a true rationale flag means the system will still show the dialog
        // again; false means it will not.
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) -> cancelled()
        else -> denied()
    }
}
