/*
 * Drives activities under Robolectric as the host would. start builds and sets up an activity,
 * idles the main looper, and while the activity finishes after starting another one, starts that
 * one in turn. texts and click read and act on both classic views and Compose semantics trees,
 * including views embedded through AndroidView. Before each start, the process-wide Compose main
 * dispatcher is run once, since Robolectric's reset between tests would otherwise leave it
 * stalled.
 */
package com.melretro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import androidx.compose.runtime.snapshots.Snapshot
import org.robolectric.Shadows.shadowOf

/** Test helper: starts activities as the host does and reads what a screen shows. */
object Screen {

    /** What the activity [start] returned started and [start] did not follow (null when nothing). */
    var notFollowed: Intent? = null
        private set

    /** Starts the activity of [intent]; while it finishes after starting another one by its class, starts that one too. */
    fun start(intent: Intent): Activity {
        wakeComposeDispatcher()
        // setup() takes the activity through create, start, resume and visible; the class comes
        // from the intent's component, so an intent without one throws here.
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // At most ten hand-offs are followed, so activities that keep starting each other still
        // end; after ten, notFollowed is cleared and the last activity is returned.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            notFollowed = next
            // Stops on the current activity when nothing was started, when it did not finish (a
            // screen opened on top is left to the caller), or when the started intent names no
            // class, such as a chooser; notFollowed keeps that intent.
            if (next == null || !activity.isFinishing || next.component == null) return activity
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        notFollowed = null
        return activity
    }

    /**
     * Robolectric clears the main looper's messages and the choreographer's callbacks between the tests of a JVM, also the
     * dispatch and the frame that Compose's main dispatcher (made once per JVM) still waits for, so that it never runs
     * again: run them, as the looper and the choreographer would have.
     */
    private fun wakeComposeDispatcher() {
        // Reads the dispatcher's private dispatchCallback by reflection; the same object is both a
        // frame callback and a runnable, and running both lets the pending Compose work go ahead.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
        (callback as Runnable).run()
    }

    /** The texts of the view tree and of every Compose semantics tree in it, in order, laid out as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun texts(activity: Activity): List<String> {
        // Compose announces state written off the main thread from a coroutine started once per JVM, which a later
        // test's main looper no longer runs: announce it here, as that coroutine does on a device.
        Snapshot.sendApplyNotifications()
        // Idling runs the recompositions those notifications schedule before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Lazy lists compose their rows when measured, which Robolectric's frames (no drawing) leave undone.
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return texts(activity.window.decorView)
    }

    /** Clicks the Compose node that has a click action and shows [label]. */
    fun click(activity: Activity, label: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // Searches unmerged semantics and matches a label anywhere in a node's subtree, so a
        // clickable parent whose text sits in a child still matches; first throws if no clickable
        // node shows the label.
        val node = composeRoots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.contains(SemanticsActions.OnClick) && label in texts(it) }
        // Calls the click lambda directly, then idles the looper so the effects of the click run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A Compose root can host classic views through AndroidView, and those can contain further
     * Compose roots, so the search recurses into embedded views.
     */
    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v) + embedded(v).flatMap { composeRoots(it) }
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The views a Compose root shows through AndroidView (its children's children). */
    private fun embedded(root: View): List<View> =
        (root as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
            .filterIsInstance<ViewGroup>().flatMap { h -> (0 until h.childCount).map { h.getChildAt(it) } }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun texts(v: View): List<String> = when {
        // A view that is not visible hides its whole subtree.
        v.visibility != View.VISIBLE -> emptyList()
        // A Compose root lists its semantics texts first and then the texts of its embedded views,
        // so the result follows tree order, not screen position.
        v is ViewRootForTest -> texts(v.semanticsOwner.unmergedRootSemanticsNode) + embedded(v).flatMap { texts(it) }
        // Buttons and edit fields are TextViews too, so their text is included.
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A node's own Text entries come before those of its children, taken in child order.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
}
