/*
 * Input to LaunchNavigator.navigate: the host activity, launch flags and an optional deep link.
 */
package navigation

import android.app.Activity
import android.net.Uri

data class LaunchNavigationRequest(
    val target: Activity,
    val disableBiometric: Boolean,
    val forceRefreshApi: Boolean,
    val forcePopulateFlavorConfig: Boolean,
    val deepLink: Uri?
)
