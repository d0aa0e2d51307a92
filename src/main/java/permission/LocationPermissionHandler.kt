package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Asks for the location permission on behalf of a fragment: answers at once when it is held, else
 * requests fine and coarse location and reports the user's answer. Call it while the fragment is
 * being created (onCreate/onCreateView), when a result launcher may still be registered.
 */
class LocationPermissionHandler @Inject constructor() {

    /** Callers implement one pair: onPermissionGranted/onPermissionDenied or onGranted/onDenied. */
    interface Callback {
        fun onPermissionGranted() {}
        fun onPermissionDenied() {}
        fun onGranted() {}
        fun onDenied() {}
    }

    interface Listener {
        fun onGranted()
        fun onDenied()
    }

    fun register(fragment: Fragment, callback: Callback) = request(fragment, callback)

    fun requestLocationPermission(fragment: Fragment, callback: Callback) = request(fragment, callback)

    fun completeWithListener(fragment: Fragment, listener: Listener) = request(fragment, object : Callback {
        override fun onGranted() = listener.onGranted()
        override fun onDenied() = listener.onDenied()
    })

    fun request(fragment: Fragment, callback: Callback) {
        val granted: () -> Unit = { callback.onPermissionGranted(); callback.onGranted() }
        if (PERMISSIONS.any { ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            granted()
            return
        }
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) granted() else { callback.onPermissionDenied(); callback.onDenied() }
        }.launch(PERMISSIONS)
    }

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
