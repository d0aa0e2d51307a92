/*
 * Makes the same decision as LaunchNavigator.finishStep but never finishes the activity; closing
 * it is left to the caller.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.melretro.ui.main.MainActivity
import javax.inject.Inject

/**
 * Moves on from a step of the launch route: a step the route started hands back to it (result OK), a step
 * started on its own opens the main screen.
 */
class Navigator @Inject constructor() {

    fun navigate(request: NavigationRequest) {
        val activity = request.activity
        // Non-null only for an activity started for a result, as the launch route's startStep
        // does.
        if (activity.callingActivity != null) {
            activity.setResult(Activity.RESULT_OK)
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
