package permissionscreen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModel
import notificationpermission.NotificationPermissions

open class BasePushNotificationPermissionActivity<VM : ViewModel> : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationPermissions.context = applicationContext
        super.onCreate(savedInstanceState)
    }

    fun <I, O> x(callback: ActivityResultCallback<O>, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)
}
