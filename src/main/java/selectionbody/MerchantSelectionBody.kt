/*
 * Renders the merchant list from the view model's state flow, recomposing on each new state and
 * passing the picked item back to pick.
 */
package selectionbody

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.melretro.ui.merchant.SelectionBody
import viewmodel.MerchantSelectionViewModel

@Composable
fun MerchantSelectionBody(viewModel: MerchantSelectionViewModel) {
    val state by viewModel.state.collectAsState()
    SelectionBody(state) { viewModel.pick(it) }
}
