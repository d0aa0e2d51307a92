/*
 * The listing id arrives through nav arguments as a parcelable Listing or a bare category key. The
 * screen asks the view model to load it; the view model fetches the title and products and
 * publishes a ListingState, which the screen renders while the fragment base handles back and
 * product taps.
 */
package b7

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import com.melretro.data.api.ApiException
import com.melretro.data.catalog.CatalogRepository
import com.melretro.ui.productlisting.CatalogFragment
import com.melretro.ui.productlisting.ListingBody
import com.melretro.ui.productlisting.ListingState
import com.melretro.ui.productlisting.ProductItem
import com.melretro.ui.productlisting.openProduct
import com.melretro.ui.productlisting.toItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import navigation.NavSource
import viewmodel.StateViewModel

/** A composed product listing: back leaves it, a product opens its details. */
abstract class ListingComposeFragment : CatalogFragment() {

    abstract fun provideViewModel(): ViewModel

    @Composable
    abstract fun Content()

    fun onBack() {
        // navigateUp is false when no destination is left to go back to; the activity is then
        // finished instead.
        if (!findNavController().navigateUp()) requireActivity().finish()
    }

    fun onListingClick(product: ProductItem) = openProduct(this, product, NavSource.LISTING.value)
}

/** The listing a detailed listing shows: a category by its key. */
@Parcelize
data class Listing(val id: String) : Parcelable

data class DetailedListingArgs(val listing: Listing) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailedListingArgs {
            // The class loader must be set before reading, or the Listing parcelable cannot be
            // unmarshalled.
            bundle.classLoader = Listing::class.java.classLoader
            @Suppress("DEPRECATION")
            val listing = bundle.getParcelable<Listing>("listing") ?: bundle.getString("categoryKey")?.let(::Listing)
            return DetailedListingArgs(requireNotNull(listing) { "Argument listing is missing" })
        }
    }
}

@HiltViewModel
class DetailedListingViewModel @Inject constructor(private val repository: CatalogRepository) :
    StateViewModel<ListingState>(ListingState()) {

    private var loaded: String? = null

    fun load(listingId: String) {
        // The id is stored before loading, so repeat calls for it return at once, even after a
        // failed load; a different id loads again.
        if (loaded == listingId) return
        loaded = listingId
        work {
            try {
                // Title first, then products; if the title request throws, the search is skipped.
                val category = repository.category(listingId)
                val products = repository.search(listingId).data.map { it.toItem() }
                setState { ListingState(title = category, loading = false, products = products) }
            } catch (e: ApiException) {
                // 404 maps to not found; any other API code, 500 say, maps to the generic message.
                setState { ListingState(loading = false, error = if (e.code == 404) "Listing not found" else "Something went wrong") }
            } catch (e: IOException) {
                setState { ListingState(loading = false, error = "No connection") }
            }
        }
    }
}

@Composable
fun DetailedListingScreen(listing: String, viewModel: DetailedListingViewModel, onBack: () -> Unit, onListingClick: (ProductItem) -> Unit) {
    // Keyed by listing, so it reruns only when the id changes; load's guard absorbs repeats.
    LaunchedEffect(listing) { viewModel.load(listing) }
    val state by viewModel.state.collectAsState()
    // The title goes to the scaffold only; the body gets a copy with an empty title.
    com.melretro.ui.productlisting.ListingScaffold(state.title, onBack) { ListingBody(state.copy(title = ""), onListingClick) }
}
