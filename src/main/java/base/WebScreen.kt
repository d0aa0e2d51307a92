/*
 * Composable bridges from a WebPageViewModel to the UI.
 */
package base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import web.WebPageViewModel
import web.WebScreenState

@Composable
fun ObserveEffects(viewModel: WebPageViewModel, onEffect: (String) -> Unit) {
    // Collection lasts while this stays composed and restarts when a different view model arrives.
    LaunchedEffect(viewModel) { viewModel.effects.collect { onEffect(it) } }
}

@Composable
fun ObserveState(viewModel: WebPageViewModel, content: @Composable (WebScreenState) -> Unit) {
    // collectAsState recomposes with each new state.
    content(viewModel.state.collectAsState().value)
}
