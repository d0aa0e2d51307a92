/*
 * Two wrappers for the product details screen. One collects the view model's events flow and hands
 * each item to onEffect. The other puts caller content in a Scaffold whose app bar shows the
 * product name, or the state's title while there is no product.
 */
package composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.melretro.ui.productdetails.ProductDetailsViewModel

@Composable
fun ProductDetailsEffects(viewModel: ProductDetailsViewModel, onEffect: (Any) -> Unit) {
    // Keyed on the view model, so collection restarts only for a new view model and stops when
    // this composable leaves composition.
    LaunchedEffect(viewModel) { viewModel.events.collect { onEffect(it) } }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailsScreen(viewModel: ProductDetailsViewModel, content: @Composable () -> Unit) {
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = { TopAppBar(title = { Text(state.product?.name ?: state.title) }) }) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
