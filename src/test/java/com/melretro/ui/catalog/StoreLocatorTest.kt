/*
 * Checks that the store locator lists nearby stores nearest first and opens a store's phone and
 * opening hours. Fine and coarse location are granted and a GPS fix is simulated before
 * CatalogScreens starts StoreLocatorBaseActivity. The asserts then work only on the screen texts
 * that await returns.
 */
package com.melretro.ui.catalog

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.melretro.ui.storelocator.StoreLocatorBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {

    @Test
    fun storesNearTheDeviceAreListedNearestFirstWithTheirDetails() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // The GPS provider is enabled before the fix is simulated.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.765; longitude = -89.70; time = System.currentTimeMillis()
        })

        val screens = CatalogScreens(StoreLocatorBaseActivity::class.java)
        val shown = screens.await("Chatham")
        // The filter keeps only store names, so the assert checks their order (nearest to the
        // simulated fix first) and ignores other labels.
        assertEquals(listOf("Springfield West", "Springfield Main St", "Chatham"), shown.filter { it.startsWith("Springfield") || it == "Chatham" })
        assertTrue("Store locator" in shown)
        screens.click("Springfield Main St")
        val details = screens.await("Sunday: closed")
        assertTrue("+12175550101" in details && "Monday: 08:00–20:00" in details)
    }
}
