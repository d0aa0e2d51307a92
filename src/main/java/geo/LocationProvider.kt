/*
 * Reads only cached fixes and never requests a new one; the activity overload forwards a non-null
 * activity as a context.
 */
package geo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** The device's last known location, newest of its providers; null without a location permission or fix. */
object LocationProvider {

    @JvmStatic
    fun fetchLocation(activity: FragmentActivity?): Location? = activity?.let { fetchLocation(it as Context) }

    @JvmStatic
    fun fetchLocation(context: Context): Location? {
        // Either fine or coarse permission is enough.
        val permitted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!permitted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            // Example: a GPS fix at time 100 and a network fix at time 200 give the network fix,
            // and no fixes give null.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
