package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import viewmodel.StateViewModel

/** Hands each one-off event of [viewModel] to [onEvent] while the screen is composed. */
@Composable
fun CollectEvents(viewModel: StateViewModel<*>, onEvent: (Any) -> Unit) {
    LaunchedEffect(viewModel) { viewModel.events.collect { onEvent(it) } }
}

/** Shows [content] with the current state of [viewModel]. */
@Composable
fun <S> ViewModelScreen(viewModel: StateViewModel<S>, content: @Composable (S) -> Unit) {
    val state by viewModel.state.collectAsState()
    content(state)
}
