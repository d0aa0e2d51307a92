/*
 * Gives every account activity the same title, taken from the account details string resource.
 */
package activitysetup

import android.app.Activity
import com.melretro.R

/** Common set-up of the account activities before their content is set. */
object ActivitySetup {

    fun configure(activity: Activity) {
        activity.title = activity.getString(R.string.shop_my_account_details)
    }
}
