/*
 * Shared helpers for tests of the older screens. start brings up ShopServer and an activity, and
 * waitUntil pumps the main looper while background answers arrive. layout forces a large layout so
 * list rows bind, and events reads queued tracking hits. The helpers are meant to be called in
 * that order: start, then waitUntil, then layout, then reading texts or events.
 */
package com.melretro.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import org.matomo.sdk.TrackMe
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import runtime.container.AppContainer
import server.ShopServer

/** Test helper for the Java app's screens: starts them by intent against the stand-in server and waits for their data. */
object Legacy {

    /**
     * ShopServer is started before the activity is built, so requests made during creation already
     * find it. setClass retargets any passed intent at cls, and setup() runs the activity through
     * create, start and resume.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): ActivityController<T> {
        ShopServer.start()
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup()
    }

    /** Runs the main looper until [done] holds (background requests answer in real time). */
    fun waitUntil(done: () -> Boolean) {
        // The deadline is 10 seconds of wall-clock time, since the answers come from other threads
        // and not from the looper.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is tested before the deadline check, so a condition met on the last
            // pass still succeeds.
            if (done()) return
            // Past the deadline, check throws IllegalStateException with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Lays the view out on a tall screen, so a list binds all its rows. */
    fun layout(view: View) {
        // Both dimensions are EXACTLY, so the view is forced to 1080 by 5000 pixels whatever it
        // asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 5000)
    }

    /** The tracked events as (category, action, label). */
    fun events(): List<Triple<String?, String?, String?>> =
        AppContainer.component.trackingServiceProvider.get().queued.filter { it.get("e_c") != null }
            .map { it: TrackMe -> Triple(it.get("e_c"), it.get("e_a"), it.get("e_n")) }
}
