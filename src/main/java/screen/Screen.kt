/*
 * Screen-level names that forward to the mvi and base helpers, plus a column that puts a web page
 * view model's error text above its content.
 */
package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import mvi.MviViewModel

@Composable
fun <E> CollectEffects(viewModel: MviViewModel<*, E>, onEffect: (E) -> Unit) = mvi.CollectEffects(viewModel, onEffect)

@Composable
fun <S> ScreenHost(viewModel: MviViewModel<S, *>, content: @Composable (S) -> Unit) = mvi.StateContent(viewModel, content)

@Composable
fun ObserveEvents(viewModel: web.WebPageViewModel, onEvent: (String) -> Unit) = base.ObserveEffects(viewModel, onEvent)

/** The state of a web page view model: an error text over [content]. */
@Composable
fun ViewModelScaffold(viewModel: web.WebPageViewModel, content: @Composable (web.WebScreenState?) -> Unit) {
    // Subscribes to the state flow, so each new state recomposes this column, and content gets the
    // state whether or not an error line is shown.
    val state = viewModel.state.collectAsState().value
    androidx.compose.foundation.layout.Column {
        state.error?.let { androidx.compose.material3.Text(it) }
        content(state)
    }
}
