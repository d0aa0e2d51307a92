/*
 * Draws the amendment screen from OrderAmendmentViewModel and turns its effects into fragment
 * calls. A completed amendment publishes its order id through the fragment, and Exit navigates up.
 * Each item row shows its quantity with buttons that dispatch a change of one down or up. The
 * confirm button appears only once the order is loaded.
 */
package com.melretro.ui.main.orders.amendment

import amendment.AmendmentEffect
import amendment.OrderAmendmentViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melretro.R
import mvi.CollectEffects

/** The order's items with their new quantities; confirming sends the amendment. */
@Composable
fun AmendmentBody(viewModel: OrderAmendmentViewModel, fragment: OrderAmendmentFragment) {
    // Effects are collected for as long as this composable is shown, independently of the state
    // below.
    CollectEffects(viewModel) { effect ->
        when (effect) {
            is AmendmentEffect.Completed -> fragment.publishAmendmentResult(effect.orderId)
            AmendmentEffect.Exit -> fragment.navigator.navigateUp()
        }
    }
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        if (state.loading) Text(stringResource(R.string.shop_loading))
        state.error?.let { Text(it) }
        // One row per key of the quantities map, in the map's iteration order.
        state.quantities.forEach { (item, quantity) ->
            Row {
                Text("$item: $quantity")
                TextButton(onClick = { viewModel.dispatch(AmendmentAction.ChangeQuantity(item, -1)) }) { Text("−") }
                TextButton(onClick = { viewModel.dispatch(AmendmentAction.ChangeQuantity(item, 1)) }) { Text("+") }
            }
        }
        if (state.order != null) {
            Button(onClick = { viewModel.dispatch(AmendmentAction.Confirm) }) { Text(stringResource(R.string.shop_amend_confirm)) }
        }
    }
}
