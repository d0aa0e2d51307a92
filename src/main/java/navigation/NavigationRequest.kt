/*
 * Wraps the step activity that Navigator.navigate moves on from.
 */
package navigation

import android.app.Activity

data class NavigationRequest(val activity: Activity)
