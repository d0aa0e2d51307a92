/*
 * Helpers shared by the shop UI tests. open starts ShopServer and MainActivity, navigates the nav
 * host to a destination and idles. host, fragment and webView then read the nav host, the shown
 * fragment and the first WebView from that activity. until polls a condition between short idles
 * and real sleeps, so answers arriving on other threads can reach the main looper; after a minute
 * it fails and lists the screen's texts.
 */
package com.melretro.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.main.MainActivity
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

/** Test helper: MainActivity navigated to one of the shop graph's destinations. */
object Shop {

    fun open(destination: Int, args: android.os.Bundle? = null): MainActivity {
        ShopServer.start()
        val activity = Screen.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        // The destination is pushed on top of the graph's start destination, so popping it returns
        // there.
        host(activity).navController.navigate(destination, args)
        idle()
        return activity
    }

    fun host(activity: Activity): NavHostFragment =
        (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun fragment(activity: Activity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper's tasks, frames included (the clock moves on by a few frames). */
    /** The first web view in the activity's view tree. */
    fun webView(activity: Activity): android.webkit.WebView? = find(activity.window.decorView)

    private fun find(v: android.view.View): android.webkit.WebView? = when (v) {
        is android.webkit.WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }

    /**
     * idleFor moves the paused main looper's clock 50 ms on and runs every task due by then,
     * delayed posts included.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    /** Waits (idling the main looper, at most a minute) until [check] holds, e.g. for an answer of the stand-in server. */
    fun until(what: String, shown: Activity? = null, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what" + (shown?.let { ": " + Screen.texts(it) } ?: ""))
    }
}
