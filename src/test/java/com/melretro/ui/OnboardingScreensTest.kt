/*
 * Checks two launch screens on their own: the maintenance page, which records an analytics event
 * carrying its error message and finishes on back, and the in-app update screen in required mode.
 * The update test swaps in a FakeAppUpdateManager between create and start, so the screen uses it
 * once shown. It then plays a rejected and an accepted update by calling the activity's
 * onActivityResult directly.
 */
package com.melretro.ui

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.inappupdate.InAppUpdateActivity
import com.melretro.ui.main.MainActivity
import com.melretro.ui.maintenancepage.MaintenancePageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun maintenancePageTracksEachViewAndBackFinishes() {
        val page = Screen.start(MaintenancePageActivity.Launcher.newIntent(context)) as MaintenancePageActivity
        assertTrue(context.getString(R.string.launch_maintenance_error_message) in Screen.texts(page))
        val event = page.analyticsHelper.tracker.events.last()
        assertEquals("maintenance_page", event.name)
        assertEquals(context.getString(R.string.launch_maintenance_error_message), event.params["ev_error_message"])
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun requiredUpdateCannotBeSkippedAndAnAcceptedOneGoesOn() {
        // Only create() runs here, so updateManager can be set before start and resume use it.
        val controller = Robolectric.buildActivity(InAppUpdateActivity::class.java,
            Intent(context, InAppUpdateActivity::class.java).putExtra("updateRequired", true)).create()
        val update = controller.get()
        // Version code 2 with type IMMEDIATE makes a blocking update available.
        val manager = FakeAppUpdateManager(context).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        update.updateManager = manager
        controller.start().resume().visible()
        // A required update offers no later button.
        assertFalse(context.getString(R.string.launch_update_later) in Screen.texts(update))
        Screen.click(update, context.getString(R.string.launch_update_now))
        assertTrue(manager.isImmediateFlowVisible)
        manager.userRejectsUpdate()
        // A declined required update keeps the screen open with the declined message; only an OK
        // result finishes it and starts MainActivity.
        updateResult(update, Activity.RESULT_CANCELED)
        assertTrue(context.getString(R.string.launch_update_required_declined) in Screen.texts(update))
        assertFalse(update.isFinishing)
        updateResult(update, Activity.RESULT_OK)
        assertTrue(update.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(update).nextStartedActivity.component!!.className)
    }

    private fun updateResult(activity: Activity, resultCode: Int) {
        // onActivityResult is protected on Activity, so it is called through reflection, with
        // request code 22 and no data intent.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onActivityResult",
            ClassParameter.from(Int::class.javaPrimitiveType, 22), ClassParameter.from(Int::class.javaPrimitiveType, resultCode),
            ClassParameter.from(Intent::class.java, null))
    }
}
