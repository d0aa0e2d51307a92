package locationkit

import android.location.Location
import androidx.fragment.app.Fragment
import geo.LocationProvider

class LocationSource(private val fragment: Fragment) {
    fun lastLocation(): Location? = LocationProvider.fetchLocation(fragment.activity)
}
