package shoppinglistscreen

import androidx.compose.runtime.Composable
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

    val appServices = AppServices()

    override fun onResume() {
        super.onResume()
        requireActivity().title = screenTitle
        trackScreenView()
    }

    /** One-off events of the view model: nothing more for the screen to do than to log them. */
    fun handleEvent(event: Any) {
        Timber.d("%s: %s", screenTitle, event)
    }

    class AppServices {
        val tracker = PageViewTracker()
    }

    /** Page views (the analytics SDK is not part of this build: they are logged). */
    class PageViewTracker {
        fun trackPageView(title: String, contextData: Map<String, String>) = Timber.i("page %s %s", title, contextData)
    }
}

data class ShoppingListState(
    val entries: List<FavoriteProduct> = emptyList(),
    val input: String = ""
)
