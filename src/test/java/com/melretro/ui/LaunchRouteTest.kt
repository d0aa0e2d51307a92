/*
 * Tests the order in which the launch navigator starts its steps: maintenance page, required
 * update, walkthrough, consent, push and location permission, then MainActivity. Each case starts
 * the fake shop server, points an ApiClient at its base URL or a variant path under it, and lets
 * the navigator start activities from a bare ComponentActivity host. Each started intent is read
 * with nextStarted and answered through receiveResult, while the launch and consent shared
 * preferences decide which onboarding steps count as done. The polling helpers at the end are
 * shared by the other UI tests in this package.
 */
package com.melretro.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import com.melretro.data.api.ApiClient
import com.melretro.data.api.ApiModule
import com.melretro.data.api.apiBaseUrl
import com.melretro.data.di.MoshiModule
import com.melretro.ui.consent.ConsentActivity
import com.melretro.ui.inappupdate.InAppUpdateActivity
import com.melretro.ui.location.LocationPermissionActivity
import com.melretro.ui.pushnotificationpermission.PushNotificationPermissionActivity
import com.melretro.ui.main.MainActivity
import com.melretro.ui.maintenancepage.MaintenancePageActivity
import com.melretro.ui.walkthrough.WalkthroughActivity
import navigation.LaunchNavigationRequest
import navigation.LaunchNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

/** The launch route behind the integrity check, called as LaunchScreenActivity.navigateToLaunch calls it. */
@RunWith(RobolectricTestRunner::class)
class LaunchRouteTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun route(variant: String? = null, deepLink: Uri? = null): ComponentActivity {
        ShopServer.start()
        // For variant "maintenance" the base becomes apiBaseUrl() + "variants/maintenance/", so
        // every request the client makes goes under that path; null keeps the plain base URL.
        val base = apiBaseUrl() + (variant?.let { "variants/$it/" } ?: "")
        val client = ApiClient(ApiModule.provideOkHttpClient(), MoshiModule.provideMoshi(), base)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The three flags and the deep link are passed as given; the deep link must end up as
        // MainActivity's intent data, as the first-run test checks.
        LaunchNavigator(client, ya.ConsentManager()).navigate(LaunchNavigationRequest(host, false, true, false, deepLink))
        return host
    }

    private fun returningUser() {
        // Marks onboarding, the push question and the location question as already shown and
        // consent as answered, so the navigator skips those steps; commit() writes at once, before
        // route runs.
        context.getSharedPreferences("launch", Context.MODE_PRIVATE).edit()
            .putBoolean("onboarding_shown", true).putBoolean("push_asked", true).putBoolean("location_asked", true).commit()
        context.getSharedPreferences("OTConsentStandIn", Context.MODE_PRIVATE).edit().putBoolean("answered", true).commit()
    }

    /** Answers the step [host] has started (which must be [step]) with [resultCode]. */
    private fun answer(host: Activity, step: Class<*>, resultCode: Int) {
        // nextStarted polls, so a step started only after background work is still found.
        val intent = nextStarted(host)
        assertEquals(step.name, intent.component!!.className)
        shadowOf(host).receiveResult(intent, resultCode, null)
    }

    @Test
    fun maintenanceShowsOnlyTheMaintenancePage() {
        val host = route("maintenance")
        // Only the maintenance page starts and the host finishes, with no step after it.
        assertEquals(MaintenancePageActivity::class.java.name, nextStarted(host).component!!.className)
        assertTrue(host.isFinishing)
    }

    @Test
    fun aRequiredUpdateDeclinedEndsTheStart() {
        returningUser()
        val host = route("update-required")
        val update = nextStarted(host)
        assertEquals(InAppUpdateActivity::class.java.name, update.component!!.className)
        assertTrue(update.getBooleanExtra("updateRequired", false))
        // Cancelling a required update finishes the host without starting anything more.
        shadowOf(host).receiveResult(update, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(host.isFinishing)
    }

    @Test
    fun firstRunGoesThroughTheOnboardingStepsThenMainWithTheDeepLink() {
        val host = route(deepLink = Uri.parse("shop://cart"))
        // A cancelled walkthrough, like the cancelled push step below, still leads on to the next
        // step.
        answer(host, WalkthroughActivity::class.java, Activity.RESULT_CANCELED)
        // The consent answer is written to the preferences before the consent step's result is
        // sent back.
        context.getSharedPreferences("OTConsentStandIn", Context.MODE_PRIVATE).edit().putBoolean("answered", true).commit()
        answer(host, ConsentActivity::class.java, Activity.RESULT_OK)
        answer(host, PushNotificationPermissionActivity::class.java, Activity.RESULT_CANCELED)
        answer(host, LocationPermissionActivity::class.java, Activity.RESULT_OK)
        val main = nextStarted(host)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Uri.parse("shop://cart"), main.data)
        assertTrue(host.isFinishing)
    }

    @Test
    fun returningUserGoesStraightToMain() {
        returningUser()
        val host = route()
        assertEquals(MainActivity::class.java.name, nextStarted(host).component!!.className)
    }
}

/**
 * Runs all work due on the main looper; it does not wait for other threads.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The next activity [activity] started, waiting for work on background threads. */
fun nextStarted(activity: Activity): Intent {
    // At most 2000 rounds with a 10 ms sleep, about 20 seconds plus idling time, before failing.
    // Each nextStartedActivity call takes the intent off the shadow's queue, so two calls return
    // two different starts.
    repeat(2000) {
        idle()
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing started")
}

/** Waits until [activity] shows [text]. */
fun awaitText(activity: Activity, text: String) {
    // Same 2000 × 10 ms limit as nextStarted; the texts last shown go into the failure message.
    repeat(2000) {
        if (text in com.melretro.Screen.texts(activity)) return
        Thread.sleep(10)
    }
    throw AssertionError("\"$text\" not shown: " + com.melretro.Screen.texts(activity))
}
