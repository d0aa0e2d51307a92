package screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavDirections
import com.melretro.ui.merchant.FlowEvents
import viewmodel.BaseViewModel

/** A view model's events for its screen: navigations to [onNavigate]; a saved store ends the flow. */
@Composable
fun CollectEvents(viewModel: BaseViewModel, onNavigate: (NavDirections) -> Unit) = FlowEvents(viewModel, onNavigate)

@Composable
fun ViewModelScreen(viewModel: BaseViewModel, content: @Composable () -> Unit) = content()
