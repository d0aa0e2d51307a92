/*
 * Composes the location-permission activity's own ScreenContent as this screen's content.
 */
package screens

import androidx.compose.runtime.Composable
import com.melretro.ui.location.LocationPermissionActivity

@Composable
fun ActivityContent(activity: LocationPermissionActivity) {
    activity.ScreenContent()
}
