/*
 * A Robolectric test used as a launcher. It starts ShopServer, builds an intent from system
 * properties or else from the manifest's launcher, starts it through Screen, and prints each shown
 * screen's texts and web page URLs. It then follows up to five further screens that a shown screen
 * started on top of itself, and stops at the first started intent that names no class, which it
 * prints instead.
 */
package com.melretro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.gson.Gson
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ShopServer

/**
 * The README's start command (not part of the test run): with the stand-in shop server running, starts the manifest's launcher, or the activity named by
 * -Dstart.activity with the string extras of -Dstart.extras=key=value,..., as the host does, and prints what it shows.
 * -Dstart.object=key=class:json adds one Serializable extra of that class, made from the JSON (for screens that take a model).
 * -Dstart.data=URI sets the intent's data (e.g. a deep link for MainActivity). A screen that the shown one starts on top
 * of itself is shown next; an intent with no class (e.g. a chooser) is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        ShopServer.start()
        val context = RuntimeEnvironment.getApplication()
        // A blank start.activity counts as absent, so the launcher intent is used.
        val intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(context, it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Pairs without '=' are skipped; only the first '=' splits key from value, so "a=b=c"
        // gives key a and value "b=c".
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }
            ?.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        System.getProperty("start.object")?.takeIf { '=' in it }?.let {
            // The part after the first '=' must contain ':' (the destructuring throws otherwise);
            // splitting at the first colon keeps colons inside the JSON.
            val (type, json) = it.substringAfter('=').split(':', limit = 2)
            // The class built by Gson must implement Serializable, or the cast throws.
            intent.putExtra(it.substringBefore('='), Gson().fromJson(json, Class.forName(type)) as java.io.Serializable)
        }
        System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        show(Screen.start(intent))
        repeat(5) {
            // notFollowed is the intent the last started screen launched without finishing; null
            // means nothing more to show.
            val next = Screen.notFollowed ?: return
            // An intent without a class cannot be built as an activity, so it is printed and
            // following stops.
            if (next.component == null) {
                println("== started: " + describe(next))
                return
            }
            show(Screen.start(next))
        }
    }

    private fun show(activity: Activity) {
        // Screens that load in the background: wait until what they show stays the same for half a second (at most 10 s).
        var shown = Screen.texts(activity)
        // Counts consecutive 100 ms steps with unchanged text; five in a row is half a second of
        // stability, and 100 steps cap the wait at about ten seconds.
        var same = 0
        for (step in 0 until 100) {
            if (same >= 5) break
            Thread.sleep(100)
            // The real sleep lets background threads progress, and idleFor moves the main looper's
            // clock by the same 100 ms so delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val now = Screen.texts(activity)
            same = if (now == shown) same + 1 else 0
            shown = now
        }
        println("== ${activity.javaClass.name}")
        whole(activity).forEach { println(it) }
        // Prints the last URL each web view was asked to load, as its shadow records it.
        webViews(activity.window.decorView).forEach { println("(web page ${shadowOf(it).lastLoadedUrl})") }
    }

    /** What the screen holds: laid out ten screens tall, so that a list longer than the screen lays out all its rows. */
    private fun whole(activity: Activity): List<String> {
        val decor = activity.window.decorView
        val width = decor.width
        // Ten times the decor height gives long lists room to lay out rows beyond the first
        // screenful; the width stays as laid out.
        val height = decor.height * 10
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, width, height)
        return Screen.texts(activity)
    }

    /**
     * Depth-first over the view tree; a web view is returned without looking inside it.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Extras holding an Intent, such as a chooser's target, are described recursively, one line
     * per key.
     */
    private fun describe(intent: Intent): String = intent.toString() + intent.extras?.keySet().orEmpty().joinToString("") { key ->
        @Suppress("DEPRECATION")
        val value = intent.extras!!.get(key)
        "\n  $key=" + if (value is Intent) describe(value) else value
    }
}
