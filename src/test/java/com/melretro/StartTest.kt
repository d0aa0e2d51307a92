/*
 * Checks what application start-up has already set up before any test code runs. It expects
 * exactly two notification channels and a default shared-preferences file holding a variant value
 * and a version key. It expects three unique periodic WorkManager jobs with their repeat
 * intervals, and a process lifecycle that reaches RESUMED once a screen is shown. Every assertion
 * reads state from the application Robolectric created.
 */
package com.melretro

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import com.melretro.ui.tamperdetection.TamperDetectionActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun processStartSetsUpChannelsPreferencesWorksAndLifecycle() {
        val app = RuntimeEnvironment.getApplication() as AldiApp
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        // Both sides are compared as sets, so channel order does not matter, but an extra or
        // missing channel still fails.
        assertEquals(setOf("channel.id.push", "channel.id.reminder"), channels.toSet())

        val preferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // A missing key yields null, which is neither "A" nor "B", so an unset variant fails here
        // just like an unexpected value.
        assertTrue(preferences.getString("key.variant.ch", null) in listOf("A", "B"))
        // Only the key's presence is checked, not its value.
        assertTrue(preferences.contains("prefernces.version.current"))

        val workManager = WorkManager.getInstance(app)
        // Expected intervals in milliseconds: 24 h is 86,400,000, 36 h is 129,600,000 and 7 days
        // is 604,800,000.
        val periods = mapOf(
            "worker.periodic.subscription" to TimeUnit.HOURS.toMillis(24),
            "worker.periodic.deletion" to TimeUnit.HOURS.toMillis(36),
            "worker.periodic.notification.deletion" to TimeUnit.DAYS.toMillis(7)
        )
        for ((name, period) in periods) {
            val works = workManager.getWorkInfosForUniqueWork(name).get()
            // Each unique name must hold exactly one work item that is not finished and repeats at
            // the given interval. The name is the assertion message, so a failure shows which job
            // differs. The `!!` makes a one-time request under that name throw instead of
            // comparing.
            assertEquals(name, listOf(false to period), works.map { it.state.isFinished to it.periodicityInfo!!.repeatIntervalMillis })
        }

        // A screen must actually be shown before the process-wide lifecycle can report RESUMED.
        Screen.start(Intent(app, TamperDetectionActivity::class.java))
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }
}
