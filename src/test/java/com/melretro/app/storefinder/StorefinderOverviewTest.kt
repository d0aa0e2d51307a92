/*
 * Drives the store finder overview screen under Robolectric and checks what the user sees: the
 * store list, the details of a tapped store, the drawer's feature filter and the current-location
 * flow. Both tests start the activity, wait for all three stores to load, and then act on its
 * controllers directly. The location test reports a denial first and then a grant for the same
 * request, so the activity must handle a second permission result.
 */
package com.melretro.app.storefinder

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.melretro.Screen
import com.melretro.app.Legacy
import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity
import de.lorbevik.business.android.aldi_us.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorefinderOverviewTest {

    /**
     * Forces a layout pass first because RecyclerView attaches its rows only after layout; only
     * attached rows are read, in adapter order.
     */
    private fun storeNames(activity: StorefinderOverviewActivity): List<String> {
        Legacy.layout(activity.window.decorView)
        val list = activity.listController.recyclerView
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.B1_storeName).text.toString() }
    }

    @Test
    fun overviewListsTheStoresShowsATappedOneAndFiltersByFeature() {
        val activity = Legacy.start(StorefinderOverviewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), StorefinderOverviewActivity::class.java)).get()
        // The stores load asynchronously, so every check on the list waits until the adapter holds
        // all three.
        Legacy.waitUntil { activity.listController.recyclerView.adapter?.itemCount == 3 }
        assertEquals(listOf("Maple Street", "Riverside", "Old Town"), storeNames(activity))

        // Index 1 is Riverside in the initial order, so the details must show its address and
        // hours and not the other store names.
        activity.listController.recyclerView.getChildAt(1).performClick()
        assertTrue(activity.isStoreDetailsVisible)
        val details = Screen.texts(activity)
        assertTrue(details.containsAll(listOf("Riverside", "400 River Road, 60602 Springfield", "Mon-Sun", "8:00-20:00")))
        assertFalse("Maple Street" in details)

        activity.onBackPressed()
        Legacy.waitUntil { activity.listController.isVisible }
        assertFalse(activity.isStoreDetailsVisible)

        val drawer = activity.drawerController.navigationView
        // The filter row is found by its label rather than its position, so the order of features
        // in the drawer does not matter.
        val bakery = (0 until drawer.findViewById<android.view.ViewGroup>(R.id.container_filter_views).childCount)
            .map { drawer.findViewById<android.view.ViewGroup>(R.id.container_filter_views).getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filter_text).text.toString() == "Bakery" }
        bakery.findViewById<CheckBox>(R.id.filter_checkbox).performClick()
        // Checking Bakery leaves two of three stores: Riverside drops out, the other two keep
        // their order, and the loading view ends hidden.
        Legacy.waitUntil { activity.listController.recyclerView.adapter?.itemCount == 2 }
        assertEquals(listOf("Maple Street", "Old Town"), storeNames(activity))
        assertEquals(View.GONE, activity.bottomSheetController.loadingView.visibility)
    }

    @Test
    fun currentLocationButtonAsksForThePermissionThenListsTheNearestStoresFirst() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Legacy.start(StorefinderOverviewActivity::class.java,
            Intent(app, StorefinderOverviewActivity::class.java)).get()
        Legacy.waitUntil { activity.listController.recyclerView.adapter?.itemCount == 3 }
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        activity.binding.currentLocation.performClick()
        // The button must ask for the location permissions first; the same request code is reused
        // when reporting results back.
        assertEquals(64, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(64, permissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertFalse(activity.showingCurrentLocation)
        assertEquals(app.getString(R.string.storefinder_location_denied), activity.bottomSheetManager.bannerView.text.toString())

        // Permissions, location services, the GPS provider and a fix are all set up before the
        // grant is reported, so a location is ready when the activity reacts.
        shadowOf(app).grantPermissions(*permissions)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.80; longitude = -89.64; time = System.currentTimeMillis() })
        activity.onRequestPermissionsResult(64, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.showingCurrentLocation)
        // Re-sorting by distance happens asynchronously, so the wait holds until Old Town, nearest
        // to the simulated point, heads the list.
        Legacy.waitUntil { activity.listController.isVisible && storeNames(activity).firstOrNull() == "Old Town" }
        assertEquals(listOf("Old Town", "Riverside", "Maple Street"), storeNames(activity))
    }
}
