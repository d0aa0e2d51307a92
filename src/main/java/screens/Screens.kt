/*
 * Effect collectors and a screen wrapper: the mvi overload forwards to mvi.CollectEffects, the
 * BaseViewModel overload collects events itself, and ViewModelScreen just composes content.
 */
package screens

import androidx.compose.runtime.Composable
import mvi.MviViewModel

@Composable
fun <E> ObserveEffects(viewModel: MviViewModel<*, E>, onEffect: (E) -> Unit) = mvi.CollectEffects(viewModel, onEffect)

@Composable
fun ViewModelScreen(viewModel: androidx.lifecycle.ViewModel, content: @Composable () -> Unit) = content()

@Composable
fun ObserveEffects(viewModel: viewmodel.BaseViewModel, onEffect: (Any) -> Unit) {
    androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.events.collect { onEffect(it) } }
}
