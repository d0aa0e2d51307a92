/*
 * Routes a store list view model's events while the screen is composed. A Merchant event goes to
 * the caller's handler, and MerchantSaved ends the merchant flow of the hosting activity.
 */
package merchantselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.melretro.ui.merchant.MerchantSaved
import com.melretro.ui.merchant.findActivity
import com.melretro.ui.merchant.models.Merchant
import navigation.MerchantNavigator
import viewmodel.BaseViewModel

/** A store list's events: a picked store goes to [onMerchantSelected]; a saved one ends the flow. */
@Composable
fun MerchantSelectionScreen(viewModel: BaseViewModel, onMerchantSelected: (Merchant) -> Unit) {
    // Looked up during composition so that the effect below can finish the activity hosting this
    // screen.
    val activity = LocalContext.current.findActivity()
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is Merchant -> onMerchantSelected(event)
                // A new stateless navigator is used for each save. It sets the result and finishes
                // the activity.
                MerchantSaved -> MerchantNavigator().finishFlow(activity)
            }
        }
    }
}

@Composable
fun MerchantSelectionContent(viewModel: BaseViewModel, content: @Composable () -> Unit) = content()
