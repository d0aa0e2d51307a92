/*
 * Supports a curated product-listing screen with page tracking, its navigation argument and a
 * loading view model. BaseFragment builds its AnalyticsManager lazily from the Hilt application
 * entry point and calls trackPageView on every resume. CuratedPlpViewModel reads pagePath, fetches
 * the page's product ids and then the products. It publishes one ListingState holding either the
 * products or an error text.
 */
package curatedplp

import analytics.AnalyticsHelper
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import com.melretro.data.api.ApiException
import com.melretro.data.catalog.CatalogRepository
import com.melretro.ui.productlisting.CatalogFragment
import com.melretro.ui.productlisting.ListingState
import com.melretro.ui.productlisting.toItem
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import viewmodel.StateViewModel

/** Page tracking of the content screens through the project's tracker. */
class AnalyticsManager(private val helper: AnalyticsHelper) {

    inner class PageTracker {
        /**
         * Every page event goes through formatPageName and carries the helper's login flag and
         * current page type.
         */
        fun trackPage(screenName: String, contextData: Map<String, String>, isNewFlow: Boolean) =
            helper.tracker.trackEvent(helper.formatPageName(screenName), contextData, helper.isLoggedIn(), helper.pageTypeProvider.get())
    }

    val tracker = PageTracker()

    fun isNewFlow(): Boolean = true

    fun setScreenTitle(title: String, isNewFlow: Boolean) = tracker.trackPage(title, emptyMap(), isNewFlow)
}

/** A content screen's fragment: tracks its page view each time it is shown. */
abstract class BaseFragment<VM : ViewModel> : CatalogFragment() {

    private val analytics by lazy {
        // Built on first use, which needs the fragment attached because requireContext throws
        // otherwise.
        AnalyticsManager(EntryPointAccessors.fromApplication(requireContext().applicationContext, AnalyticsHelper.Access::class.java).analyticsHelper())
    }

    fun analyticsManager(): AnalyticsManager = analytics

    open fun trackPageView() {}

    override fun onResume() {
        super.onResume()
        trackPageView()
    }
}

data class CuratedPlpArgs(val pagePath: String) : NavArgs {
    companion object {
        /**
         * A missing pagePath throws IllegalArgumentException with the message shown, instead of
         * yielding an empty path.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CuratedPlpArgs(requireNotNull(bundle.getString("pagePath")) { "Argument pagePath is missing" })
    }
}

/** The products of an AEM curated product-listing page. */
@HiltViewModel
class CuratedPlpViewModel @Inject constructor(
    private val repository: CatalogRepository,
    handle: SavedStateHandle
) : StateViewModel<ListingState>(ListingState()) {

    init {
        // No argument leaves an empty path, which is still sent to the repository.
        val pagePath: String = handle["pagePath"] ?: ""
        work {
            try {
                val products = repository.products(repository.aemPageProductIds(pagePath)).map { it.toItem() }
                // The title is the path with slashes turned into spaces, trimmed and capitalised,
                // so /summer/sale becomes Summer sale.
                setState { ListingState(title = pagePath.replace("/", " ").trim().replaceFirstChar { it.uppercase() }, loading = false, products = products) }
            } catch (e: ApiException) {
                // A 404 becomes Page not found and any other API code a generic text; exceptions
                // other than these two types are not caught here.
                setState { ListingState(loading = false, error = if (e.code == 404) "Page not found" else "Something went wrong") }
            } catch (e: IOException) {
                setState { ListingState(loading = false, error = "No connection") }
            }
        }
    }
}
