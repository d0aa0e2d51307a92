/*
 * A function object reading one intent extra, defaulting to false.
 */
package appupdate

import android.app.Activity

/** Whether the update the screen offers is required: the launch route's extra from the server's answer. */
class UpdateRequiredProvider(private val activity: Activity) : () -> Boolean {

    /**
     * String values compare to true ignoring case: TRUE gives true, while yes or 1 give false;
     * missing extras or a missing key give false.
     */
    override fun invoke(): Boolean = when (val value = activity.intent.extras?.get(EXTRA_UPDATE_REQUIRED)) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> false
    }

    companion object {
        const val EXTRA_UPDATE_REQUIRED = "updateRequired"
    }
}
