/*
 * Base for composed catalog screens: it sets the activity title and tracks a page view on every
 * resume, and the file also holds the shopping list's UI state. Subclasses reach analytics through
 * appServices, which is resolved lazily from the application's Hilt entry point.
 */
package shoppinglistscreen

import analytics.AnalyticsHelper
import androidx.compose.runtime.Composable
import dagger.hilt.android.EntryPointAccessors
import com.melretro.data.favorites.FavoriteProduct
import com.melretro.ui.productlisting.CatalogFragment
import timber.log.Timber
import viewmodel.BaseViewModel

/** A composed screen with a title; tracks its page view whenever it is shown. */
abstract class BaseScreenFragment : CatalogFragment() {

    abstract val screenTitle: String

    abstract fun getViewModel(): BaseViewModel

    @Composable
    abstract fun Content()

    abstract fun trackScreenView()

    /**
     * Lazy because requireContext fails before the fragment is attached; the value is built once
     * per fragment instance.
     */
    val appServices by lazy {
        AppServices(EntryPointAccessors.fromApplication(requireContext().applicationContext, AnalyticsHelper.Access::class.java).analyticsHelper())
    }

    override fun onResume() {
        super.onResume()
        requireActivity().title = screenTitle
        // Runs on every resume, so returning to this screen from another one tracks the view
        // again.
        trackScreenView()
    }

    /** One-off events of the view model: nothing more for the screen to do than to log them. */
    fun handleEvent(event: Any) {
        Timber.d("%s: %s", screenTitle, event)
    }

    class AppServices(helper: AnalyticsHelper) {
        val tracker = PageViewTracker(helper)
    }

    /** Page views through the project's tracker. */
    class PageViewTracker(private val helper: AnalyticsHelper) {
        /**
         * Formats the title into a page name and sends it with the context data, the login flag
         * and the current page type.
         */
        fun trackPageView(title: String, contextData: Map<String, String>) =
            helper.tracker.trackEvent(helper.formatPageName(title), contextData, helper.isLoggedIn(), helper.pageTypeProvider.get())
    }
}

data class ShoppingListState(
    val entries: List<FavoriteProduct> = emptyList(),
    val input: String = ""
)
