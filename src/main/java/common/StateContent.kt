/*
 * The same two names for any StateViewModel, forwarding to CollectEvents and ViewModelScreen;
 * Kotlin picks between these and the WebPageViewModel versions by the argument's type.
 */
package common

import androidx.compose.runtime.Composable
import screen.CollectEvents
import screen.ViewModelScreen
import viewmodel.StateViewModel

@Composable
fun ObserveEvents(viewModel: StateViewModel<*>, onEvent: (Any) -> Unit) = CollectEvents(viewModel, onEvent)

@Composable
fun <S> ViewModelContent(viewModel: StateViewModel<S>, content: @Composable (S) -> Unit) = ViewModelScreen(viewModel, content)
