/*
 * Drives the consent screens under Robolectric: the app's consent step, the consent SDK's own
 * activity in banner and preference mode, and the feedback consent screen. The SDK activity asks
 * through an AlertDialog, so sdkScreen builds and resumes it and press clicks a button of the
 * latest dialog. Both then run the main looper, so the answer is stored before the asserts read
 * the SDK's saved group status or the shared preferences. The first test also hands a result back
 * to the consent step to see it finish and start MainActivity.
 */
package com.melretro.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.melretro.Screen
import com.melretro.ui.consent.ConsentActivity
import com.melretro.ui.feedback.consent.FeedbackConsentActivity
import com.melretro.ui.main.MainActivity
import consentsdk.ConsentSdkProvider
import model.ConsentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.bribevex.aldiconsent.ui.consent.ConsentActivity as ConsentSdkActivity

@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun sdkScreen(intent: Intent): Activity {
        // setup() runs create, start and resume; the callers rely on the dialog being shown once
        // the looper is idle.
        val screen = Robolectric.buildActivity(ConsentSdkActivity::class.java, intent).setup().get()
        idle()
        return screen
    }

    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun consentStepOpensTheBannerAndGoesOnOnceAnswered() {
        val step = Robolectric.buildActivity(ConsentActivity::class.java, Intent(context, ConsentActivity::class.java)).setup().get()
        val banner = nextStarted(step)
        // The step passes the mode under the extra key isBanner; the same key carries PREFERENCES
        // in the second test.
        assertEquals(ConsentType.BANNER, banner.getParcelableExtra("isBanner", ConsentType::class.java))
        val sdk = sdkScreen(banner)
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(sdk.isFinishing)
        assertEquals(1, ConsentSdkProvider.otPublishersHeadlessSDK.getConsentStatusForGroupId(context, "C0002"))
        // The banner's result is CANCELED, yet the step still finishes and starts MainActivity, so
        // it goes on whatever the banner returns.
        shadowOf(step).receiveResult(banner, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(step.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted(step).component!!.className)
    }

    @Test
    fun preferenceCenterStoresTheChoicesAndCloses() {
        val sdk = sdkScreen(Intent(context, ConsentSdkActivity::class.java).putExtra("isBanner", ConsentType.PREFERENCES as android.os.Parcelable))
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(sdk.isFinishing)
        assertEquals(0, ConsentSdkProvider.otPublishersHeadlessSDK.getConsentStatusForGroupId(context, "C0003"))
    }

    @Test
    fun feedbackConsentIsTrackedStoredAndCloses() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen.start(FeedbackConsentActivity.IntentLauncher.createIntent(caller))
        assertTrue("Send feedback" in Screen.texts(screen))
        assertEquals("feedback_consent", analyticsEvents(screen).last())
        Screen.click(screen, "Agree")
        assertTrue(screen.isFinishing)
        assertTrue(context.getSharedPreferences("feedback", Context.MODE_PRIVATE).getBoolean("consent_given", false))
    }

    /**
     * Reads the event names recorded by the analytics tracker, reached through the Hilt entry
     * point on the application; the tests take last() as the newest event.
     */
    private fun analyticsEvents(activity: Activity) =
        dagger.hilt.android.EntryPointAccessors.fromApplication(activity, analytics.AnalyticsHelper.Access::class.java)
            .analyticsHelper().tracker.events.map { it.name }
}
