/*
 * Test helper that starts the shop server and an activity holding nav_host_fragment, then reads
 * and drives its Compose screens through their semantics trees. Texts and nodes are gathered by
 * walking the view tree for every Compose root, measuring and laying each out, and flattening its
 * unmerged semantics nodes. Clicks and typing invoke the semantics actions of the first matching
 * node. Every read and action first sends snapshot apply notifications and moves the main looper
 * 50 ms on; the waiting methods poll every 25 ms for up to 30 seconds because the screens load off
 * the main thread.
 */
package com.melretro.ui.catalog

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melretro.R
import com.melretro.Screen
import com.melretro.ui.main.MainActivity
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

/** Test helper: the catalog screens in MainActivity's navigation host, read and used through their Compose semantics. */
class CatalogScreens(screen: Class<out FragmentActivity> = MainActivity::class.java) {

    /**
     * Built once when the helper is made; a second helper starts another activity.
     */
    val activity: FragmentActivity = run {
        ShopServer.start()
        Screen.start(Intent(RuntimeEnvironment.getApplication(), screen)) as FragmentActivity
    }

    /**
     * Null when the activity has no fragment with that id; nav then throws on the !!.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
    val nav: NavController get() = host!!.navController

    /**
     * Navigates by destination id with the arguments, then idles so the new screen composes.
     */
    fun open(destination: Int, args: Bundle) {
        nav.navigate(destination, args)
        idle()
    }

    /** The open dialog's window, else the activity's. */
    fun root(): View = (host?.childFragmentManager?.fragments?.lastOrNull() as? DialogFragment)?.dialog?.window?.decorView
        ?: activity.window.decorView

    fun texts(): List<String> {
        idle()
        // Unmerged nodes keep each Text apart, so a label and a value next to it come back as
        // separate strings.
        return layout().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The Compose roots of the screen, measured and laid out (lazy lists compose their rows when measured). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layout(): List<ViewRootForTest> = roots(root()).onEach { it.measureAndLayoutForTest() }

    /** Waits (the screens load off the main thread) until a shown text contains [text]. */
    fun await(text: String): List<String> {
        // The deadline is taken from System.nanoTime, so the 30 seconds are real time, not the
        // looper's fake clock that idle() moves.
        val deadline = System.nanoTime() + WAIT
        while (System.nanoTime() < deadline) {
            val shown = texts()
            // Substring match: await("Whole Milk") also passes on a longer text containing it, and
            // the whole list is returned so callers can pick an exact entry.
            if (shown.any { text in it }) return shown
            Thread.sleep(25)
        }
        fail("'$text' not shown in ${texts()}")
        error("")
    }

    fun click(label: String) {
        // The first clickable node whose own or descendants' texts contain label wins, so a short
        // label can match an earlier node with a longer text.
        node { it.config.contains(SemanticsActions.OnClick) && texts(it).any { t -> label in t } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] into the screen's text field; [submit] sends the keyboard's action. */
    fun type(text: String, submit: Boolean = false) {
        val field = node { it.config.contains(SemanticsActions.SetText) }
        // SetText replaces the field's whole content with text.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
        // Only the first node with an IME action receives it.
        if (submit) node { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!.invoke()
        idle()
    }

    private fun node(match: (SemanticsNode) -> Boolean): SemanticsNode {
        val deadline = System.nanoTime() + WAIT
        // Retries until a node matches or fail() throws once WAIT has passed.
        while (true) {
            idle()
            layout().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull(match)?.let { return it }
            if (System.nanoTime() > deadline) fail("no such node in ${texts()}")
            Thread.sleep(25)
        }
    }

    /** Runs the main thread's due work and the next frames (Compose draws changed state on a frame). */
    private companion object {
        /**
         * Thirty seconds in nanoseconds, shared by await and node.
         */
        val WAIT = Duration.ofSeconds(30).toNanos()
    }

    private fun idle() {
        // Sends pending snapshot changes so recomposition is scheduled; idleFor then runs due
        // main-looper work while moving the fake clock 50 ms, so frame callbacks come due.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Every Compose root in the tree, also those inside views that a composition holds. */
    private fun roots(v: View): List<ViewRootForTest> =
        listOfNotNull(v as? ViewRootForTest) + if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    /**
     * Depth first, each parent before its children.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * A node's own texts come before those of its children.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
}
