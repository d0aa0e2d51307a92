/*
 * Gathers, in one singleton, what composables need to track a page, and exposes it through a
 * composition local. Screens read texts through the string provider and normalise page names. They
 * hand events with the sign-in flag and page type to the page tracker, which builds one tracking
 * request from the event and its parameters, sends it and records it in memory.
 */
package analytics

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dg.AldiAuth
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import javax.inject.Inject
import javax.inject.Singleton

/** What the screens need to track a page: texts, the tracker, the sign-in state and the page type. */
@Singleton
class AnalyticsHelper @Inject constructor(@ApplicationContext context: Context, private val aldiAuth: AldiAuth) {

    val stringProvider = StringProvider(context)
    val tracker = PageTracker(Tracker(context.getSharedPreferences("tracker", Context.MODE_PRIVATE)))
    val pageTypeProvider = PageTypeProvider()

    /**
     * Trims, lowercases and joins each whitespace run with one underscore: " My  Orders " becomes
     * "my_orders".
     */
    fun formatPageName(name: String): String = name.trim().lowercase().replace(Regex("\\s+"), "_")

    fun isLoggedIn(): Boolean = aldiAuth.isLoggedIn()

    class StringProvider(private val context: Context) {
        fun getString(id: Int): String = context.getString(id)
    }

    class PageTypeProvider {
        fun get(): String = "native"
    }

    data class TrackedEvent(val name: String, val params: Map<String, String>, val isLoggedIn: Boolean, val pageType: String)

    /** Hands each event to the tracker (which honours the user's opt-out) and keeps the session's events. */
    class PageTracker(private val tracker: Tracker) {
        val events = mutableListOf<TrackedEvent>()

        fun trackEvent(name: String, params: Map<String, String>, isLoggedIn: Boolean, pageType: String) {
            if (tracker.isOptOut()) return
            val trackMe = TrackMe().set("action_name", name).set("logged_in", isLoggedIn.toString()).set("page_type", pageType)
            // Parameters are set after the fixed fields, so a parameter with the same key replaces
            // that field's value.
            params.forEach { (key, value) -> trackMe.set(key, value) }
            tracker.track(trackMe)
            // Recorded only after sending and only when not opted out, so opted-out events never
            // appear; the list has no bound while the singleton lives.
            events += TrackedEvent(name, params, isLoggedIn, pageType)
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Access {
        fun analyticsHelper(): AnalyticsHelper
    }
}

/**
 * Reading it with no provider above throws, so a screen must sit inside a CompositionLocalProvider
 * that supplies it.
 */
val LocalAnalyticsHelper = staticCompositionLocalOf<AnalyticsHelper> { error("No AnalyticsHelper provided") }
