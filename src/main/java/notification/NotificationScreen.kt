/*
 * Forwards each event of the merchant notification view model to a ResultHandler while the screen
 * is composed. NotificationScreen renders its content unchanged.
 */
package notification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import merchantdialog.MerchantNotificationViewModel
import merchantdialog.ResultHandler

@Composable
fun NotificationResultEffect(viewModel: MerchantNotificationViewModel, handler: ResultHandler) {
    // Keyed on the view model, so collection restarts only for a new instance.
    LaunchedEffect(viewModel) { viewModel.events.collect { handler.handle(it) } }
}

@Composable
fun NotificationScreen(viewModel: MerchantNotificationViewModel, content: @Composable () -> Unit) = content()
