/*
 * Closes the merchant flow. The class holds no state, so a new instance can be made at each use.
 */
package navigation

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

/** Ends the merchant flow once a store was chosen and saved: the caller gets RESULT_OK with action "MERCHANT". */
class MerchantNavigator @Inject constructor() {

    fun finishFlow(activity: Activity) {
        // The action string is the only data the caller receives with the result.
        activity.setResult(Activity.RESULT_OK, Intent("MERCHANT"))
        activity.finish()
    }
}
