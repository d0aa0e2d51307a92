/*
 * Checks that granting location leads the location step to show the granted message and then the
 * nearest store from the shop server. Before handing the permission result to the activity, the
 * test grants the permission on the shadow context and gives the shadow LocationManager an enabled
 * GPS provider with a last known fix, so a location is there when the activity handles that
 * callback.
 */
package com.melretro.ui

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.melretro.R
import com.melretro.Screen
import com.melretro.shop.Shop
import com.melretro.ui.location.LocationPermissionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A class of its own: after another test in the same JVM the nearest store never showed (see the notes). */
@RunWith(RobolectricTestRunner::class)
class LocationStepTest {

    @Test
    fun grantedLocationShowsTheNearestStore() {
        val context = RuntimeEnvironment.getApplication()
        server.ShopServer.start()
        val step = Screen.start(Intent(context, LocationPermissionActivity::class.java))
        assertTrue(context.getString(R.string.launch_location_message) in Screen.texts(step))
        // Holds the request the activity made on start, with the request code that must be passed
        // back.
        val request = shadowOf(step).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.8017; longitude = -89.6436; time = 1 })
        }
        // An IntArray of zeros means every permission was granted, because
        // PackageManager.PERMISSION_GRANTED is 0.
        step.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        awaitText(step, context.getString(R.string.launch_location_granted))
        // Shop.until keeps checking with the step as context; the store line is matched by prefix,
        // so the rest of the line may vary.
        Shop.until("the nearest store", step) { Screen.texts(step).any { it.startsWith("Nearest store: 1 Main St") } }
    }
}
