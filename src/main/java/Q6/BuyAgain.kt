/*
 * Loads, once when the view model is made, the products the signed-in customer bought and shows
 * them in the shared listing screen. The init block runs the load through work. It reads an access
 * token first and stops with a sign-in hint if there is none. Otherwise it resolves the bought
 * product references to products and maps them to list items. Every failure ends loading with a
 * message instead of products, and the composable only observes and draws the state.
 */
package Q6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.melretro.data.api.ApiException
import com.melretro.data.catalog.CatalogRepository
import com.melretro.ui.productlisting.ListingBody
import com.melretro.ui.productlisting.ListingScaffold
import com.melretro.ui.productlisting.ListingState
import com.melretro.ui.productlisting.ProductItem
import com.melretro.ui.productlisting.toItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dg.AldiAuth
import java.io.IOException
import javax.inject.Inject
import viewmodel.StateViewModel

typealias ComposeViewModelFragment = b7.ListingComposeFragment

/** The products the signed-in customer bought before; signed out, a hint to sign in. */
@HiltViewModel
class BuyAgainListingViewModel @Inject constructor(
    private val repository: CatalogRepository,
    private val auth: AldiAuth
) : StateViewModel<ListingState>(ListingState(title = "Buy again")) {

    init {
        work {
            val token = auth.accessToken()
            if (token == null) {
                setState { it.copy(loading = false, error = "Sign in to see the products you bought") }
                return@work
            }
            try {
                val products = repository.products(repository.boughtProducts(token)).map { it.toItem() }
                setState { it.copy(loading = false, products = products) }
            } catch (e: ApiException) {
                // A 401 means the token was refused, so it gets the same hint as having no token;
                // any other API code gets the generic message.
                setState { it.copy(loading = false, error = if (e.code == 401) "Sign in to see the products you bought" else "Something went wrong") }
            } catch (e: IOException) {
                setState { it.copy(loading = false, error = "No connection") }
            }
        }
    }
}

@Composable
fun BuyAgainListingContent(viewModel: BuyAgainListingViewModel, onBack: () -> Unit, onListingClick: (ProductItem) -> Unit) {
    val state by viewModel.state.collectAsState()
    // The scaffold takes the title, and the body gets a copy of the state with the title blanked
    // and everything else unchanged.
    ListingScaffold(state.title, onBack) { ListingBody(state.copy(title = ""), onListingClick) }
}
