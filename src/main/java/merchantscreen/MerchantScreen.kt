/*
 * Listens to the view model's events for as long as the screen is composed, and restarts only for
 * a new view model; every event other than MerchantSaved is ignored.
 */
package merchantscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melretro.ui.merchant.MerchantSaved
import selectionui.MerchantSelectionCallback
import viewmodel.MerchantSelectionViewModel

/** The delivery list's events: a saved store goes to [callback]. */
@Composable
fun MerchantSelectionScreen(viewModel: MerchantSelectionViewModel, callback: MerchantSelectionCallback) {
    LaunchedEffect(viewModel) {
        // The collection runs until the composable leaves the composition.
        viewModel.events.collect { if (it == MerchantSaved) callback.onMerchantSaved() }
    }
}
