package location

import androidx.fragment.app.Fragment
import permission.LocationPermissionHandler

/** Makes the device location available for the store search that [fragment] may start: asks for it if not held. */
fun servicesLocationSource(fragment: Fragment) {
    LocationPermissionHandler().request(fragment, object : LocationPermissionHandler.Callback {})
}
