/*
 * A function object that sets the location permission container's visibility. The container is
 * visible only when mode is 1 and the activity is not finishing; any other mode, or a finishing
 * activity, hides it.
 */
package common

import android.app.Activity
import android.view.View
import com.melretro.databinding.ActivityLocationPermissionBinding

/** Update of the location screen's fragment container: mode 1 shows it while the activity is alive. */
class StateLambda(private val mode: Int, private val activity: Activity) : (ActivityLocationPermissionBinding) -> Unit {

    override fun invoke(binding: ActivityLocationPermissionBinding) {
        binding.locationPermissionContainer.visibility =
            if (mode == 1 && !activity.isFinishing) View.VISIBLE else View.GONE
    }
}
