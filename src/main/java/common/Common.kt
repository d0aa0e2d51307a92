/*
 * Gives the WebPageViewModel the shared names ObserveEvents and ViewModelContent, forwarding to
 * base.ObserveEffects and base.ObserveState.
 */
package common

import androidx.compose.runtime.Composable
import web.WebPageViewModel
import web.WebScreenState

@Composable
fun ObserveEvents(viewModel: WebPageViewModel, onEvent: (String) -> Unit) = base.ObserveEffects(viewModel, onEvent)

@Composable
fun ViewModelContent(viewModel: WebPageViewModel, content: @Composable (WebScreenState) -> Unit) = base.ObserveState(viewModel, content)
