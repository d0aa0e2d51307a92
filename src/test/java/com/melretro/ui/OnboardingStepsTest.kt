/*
 * Covers the push and location onboarding steps and the push settings screen. Channel choices land
 * in the push shared preferences read through channels, the push sheet asks for POST_NOTIFICATIONS
 * after Save, and a denied location lets the user pick a store in MerchantActivity before
 * MainActivity starts. Permission answers go to the activity by calling onRequestPermissionsResult
 * with the code and permissions of the shadow's last request.
 */
package com.melretro.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.location.LocationPermissionActivity
import com.melretro.ui.main.MainActivity
import com.melretro.ui.merchant.MerchantActivity
import com.melretro.ui.pushnotificationpermission.PushNotificationPermissionActivity
import com.melretro.ui.pushnotificationpermission.settings.PushNotificationPermissionSettingsActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingStepsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read looks the preferences up again after the screen has written them.
     */
    private val channels get() = context.getSharedPreferences("bribevex.pushnotification", Context.MODE_PRIVATE)

    @Test
    fun pushSheetStoresTheChoiceAndAsksForThePermission() {
        val sheet = Screen.start(Intent(context, PushNotificationPermissionActivity::class.java))
        assertTrue(Screen.texts(sheet).containsAll(listOf("Orders and store", "Offers and news")))
        // A tap on a channel is stored at once, before Save is pressed.
        Screen.click(sheet, "Offers and news")
        assertTrue(channels.getBoolean("news", false))
        Screen.click(sheet, "Save")
        val request = shadowOf(sheet).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission is granted on the shadow context as well as in the result array, so a
        // later permission check by the sheet agrees.
        sheet.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(sheet.isFinishing)
        // Once granted, the sheet finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
    }

    @Test
    fun pushSettingsToggleAChannelAndOpenTheSystemSettings() {
        val settings = Screen.start(Intent(context, PushNotificationPermissionSettingsActivity::class.java))
        Screen.click(settings, "Offers and news")
        assertTrue(channels.getBoolean("news", false))
        Screen.click(settings, "Open system settings")
        // Open system settings starts the app notification settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(settings).nextStartedActivity.action)
    }

    @Test
    fun deniedLocationStillLetsTheUserChooseAStoreAndGoOn() {
        val step = Screen.start(Intent(context, LocationPermissionActivity::class.java))
        val request = shadowOf(step).lastRequestedPermission
        step.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        awaitText(step, context.getString(R.string.launch_location_denied))
        Screen.click(step, context.getString(R.string.launch_location_choose_store))
        val merchant = nextStarted(step)
        assertEquals(MerchantActivity::class.java.name, merchant.component!!.className)
        // MerchantActivity is started in onboarding mode.
        assertTrue(merchant.getBooleanExtra("isOnboarding", false))
        // A RESULT_OK with a data intent whose action is MERCHANT finishes the step and starts
        // MainActivity.
        shadowOf(step).receiveResult(merchant, Activity.RESULT_OK, Intent("MERCHANT"))
        assertTrue(step.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted(step).component!!.className)
    }
}
