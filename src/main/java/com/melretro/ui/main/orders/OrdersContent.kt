/*
 * Renders the native orders list from the fragment's view model: a refresh button, loading and
 * error lines, then one tappable entry per order. Tapping an entry navigates to the order details
 * destination with the order id under "reference", the argument DetailsViewModel reads. An order
 * with a check-in URL also shows a link that starts an ACTION_VIEW intent through the fragment.
 */
package com.melretro.ui.main.orders

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melretro.R

/** The orders list; an order opens its details, its check-in link the browser. */
@Composable
fun OrdersContent(fragment: NativeOrdersFragment) {
    val state by fragment.getViewModel().state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.shop_orders_title))
        // Taps are ignored while the fragment reports that it cannot refresh.
        Button(onClick = { if (fragment.canRefresh()) fragment.refresh() }) { Text(stringResource(R.string.shop_refresh)) }
        if (state.loading) Text(stringResource(R.string.shop_loading))
        state.error?.let { Text(it) }
        Column {
            state.orders.forEach { order ->
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                    fragment.findNavController().navigate(R.id.orderDetailsFragment, bundleOf("reference" to order.id))
                }) {
                    Text(order.id)
                    // Null parts are dropped, so a status and a total without a date read as
                    // "status · total" with a single separator.
                    Text(listOfNotNull(order.statusDisplay, order.createdDateDisplay, order.grandTotalDisplay).joinToString(" · "))
                    order.checkInUrl?.let { url ->
                        Text(stringResource(R.string.shop_check_in), Modifier.clickable {
                            fragment.startForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        })
                    }
                }
            }
        }
    }
}
