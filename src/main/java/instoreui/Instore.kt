/*
 * Loads the shop's default store for in-store mode and shows it, or a connection error, in a
 * Compose screen. InstoreViewModel turns the Start event into an InstoreState. InstoreContent
 * collects that state and redraws on each change. Its button hands control to the in-store web
 * page through the fragment's navigation controller.
 */
package instoreui

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import com.melretro.R
import com.melretro.data.catalog.CatalogRepository
import com.melretro.ui.instore.InstoreEvent
import com.melretro.ui.instore.InstoreFragment
import com.melretro.ui.productlisting.CatalogFragment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import viewmodel.StateViewModel

/** The in-store screen's fragment base: [initialize] runs once the fragment is created. */
abstract class BaseFragment<VM : ViewModel> : CatalogFragment() {

    abstract fun initialize()

    /**
     * initialize runs after super.onCreate, so the base fragment's own setup is done before the
     * subclass's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }
}

/**
 * fromBundle reads the "storeId" string; a bundle without it gives storeId null.
 */
data class InstoreArgs(val storeId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = InstoreArgs(bundle.getString("storeId"))
    }
}

/**
 * Each update builds a fresh state, so a loaded store clears an earlier error and an error clears
 * the store.
 */
data class InstoreState(val store: String? = null, val error: String? = null)

/** In-store mode: the store the app shops at (its default store). */
@HiltViewModel
class InstoreViewModel @Inject constructor(private val repository: CatalogRepository) : StateViewModel<InstoreState>(InstoreState()) {

    fun send(event: InstoreEvent) {
        when (event) {
            InstoreEvent.Start -> work {
                try {
                    setState { InstoreState(store = repository.defaultStore()) }
                } catch (e: IOException) {
                    // Only IOException becomes the error text; any other failure from defaultStore
                    // is not caught here.
                    setState { InstoreState(error = "No connection") }
                }
            }
        }
    }
}

@Composable
fun InstoreContent(fragment: InstoreFragment) {
    val viewModel: InstoreViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text("In-store mode")
        // Each line appears only when its value is non-null; with neither set, just the heading
        // and the button show.
        state.store?.let { Text("Your store: $it") }
        state.error?.let { Text(it) }
        Button(onClick = { fragment.findNavController().navigate(R.id.instoreWebViewFragment) }) { Text("Open in-store page") }
    }
}
