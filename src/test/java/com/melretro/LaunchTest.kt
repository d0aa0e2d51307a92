/*
 * Robolectric tests of the launch path: the launcher activity ends on the tamper screen in this
 * setup, a failed checksum result cannot be overturned, intents are stripped down to their deep
 * link, and the tamper screen's only action finishes it. Screen.start follows activity hand-offs,
 * so each test sees the screen finally shown.
 */
package com.melretro

import android.content.Intent
import android.net.Uri
import com.melretro.ui.launch.LaunchEvent
import com.melretro.ui.launch.LaunchViewModel
import intents.IntentSanitizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNull
import com.melretro.ui.launch.LaunchScreenActivity
import com.melretro.ui.tamperdetection.TamperDetectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun launcherEndsOnTamperScreenWhenTheCheckFails() {
        // The manifest's launcher must be LaunchScreenActivity; the deep-link extra is added so
        // the hand-off is tested with one present.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(LaunchScreenActivity::class.java.name, launcher.component!!.className)
        val shown = Screen.start(launcher.putExtra("deepLink", "shop://cart"))
        // The tamper screen must be reached through Screen.start following the started activities,
        // and it must show exactly the title, message and leave texts, in that order.
        assertTrue(shown is TamperDetectionActivity)
        assertEquals(
            listOf(
                context.getString(R.string.tamper_detection_title),
                context.getString(R.string.tamper_detection_message),
                context.getString(R.string.tamper_detection_leave)
            ),
            Screen.texts(shown)
        )
    }

    @Test
    fun aFailedCheckCannotBeOverturnedByALaterEvent() = runBlocking {
        val viewModel = LaunchViewModel()
        // A false result followed by a true one must give exactly one ShowTamperDetection: the
        // first first() takes it, and a second must time out after 100 ms with nothing.
        viewModel.send(LaunchEvent.ChecksumValidated(false))
        viewModel.send(LaunchEvent.ChecksumValidated(true))
        assertEquals(LaunchViewModel.Effect.ShowTamperDetection, viewModel.effects.first())
        assertNull(withTimeoutOrNull(100) { viewModel.effects.first() })
    }

    @Test
    fun sanitizedIntentKeepsOnlyTheDeepLink() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("shop://product/1"))
            .putExtra("deepLink", "shop://cart").putExtra("other", "x").addCategory(Intent.CATEGORY_BROWSABLE)
        // Data and the BROWSABLE category survive; of the extras only deepLink remains, so "other"
        // must be gone.
        val sanitized = IntentSanitizer.sanitize(intent)
        assertEquals(Uri.parse("shop://product/1"), sanitized.data)
        assertEquals(setOf("deepLink"), sanitized.extras!!.keySet())
        assertEquals(setOf(Intent.CATEGORY_BROWSABLE), sanitized.categories)
    }

    @Test
    fun tamperScreenOffersOnlyLeaving() {
        val shown = Screen.start(Intent(context, TamperDetectionActivity::class.java))
        // Clicks the node showing the leave text; the activity must be finishing afterwards.
        Screen.click(shown, context.getString(R.string.tamper_detection_leave))
        assertTrue(shown.isFinishing)
    }
}
