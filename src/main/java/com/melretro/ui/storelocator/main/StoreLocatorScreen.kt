/*
 * Renders a StoreLocatorViewModel's state under a title line and picks one of four views in a
 * fixed order: the picked store's details, a progress spinner, a message, or the list of stores.
 * Taps send StoreSelected or BackToList. The view model then sets or clears selected, which
 * decides the branch shown next.
 */
package com.melretro.ui.storelocator.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The stores near the device as a list (the map needs Google Play services), or the details of the store picked. */
@Composable
fun StoreLocatorScreen(viewModel: StoreLocatorViewModel) {
    val state by viewModel.state.collectAsState()
    val selected = state.selected
    Column {
        Text(state.title, Modifier.padding(16.dp))
        // A selected store wins over loading and messages, so the details stay open while a new
        // load runs; the list shows only when nothing is loading and there is no message.
        when {
            selected != null -> Column(Modifier.padding(16.dp)) {
                Text(selected.name)
                Text(selected.address)
                selected.phone?.let { Text(it) }
                selected.hours.forEach { Text(it) }
                TextButton(onClick = { viewModel.onEvent(StoreLocatorEvent.BackToList) }) { Text("All stores") }
            }
            state.loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            // state is a delegated property, so the compiler cannot smart-cast message; the branch
            // condition is what makes the !! hold.
            state.message != null -> Text(state.message!!, Modifier.padding(16.dp))
            else -> LazyColumn {
                // Keyed by store id, which toStore takes from the entity's uid.
                items(state.stores, key = { it.id }) { store ->
                    Column(Modifier.fillMaxWidth().clickable { viewModel.onEvent(StoreLocatorEvent.StoreSelected(store)) }.padding(16.dp)) {
                        Text(store.name)
                        Text(store.address)
                        Text(store.distance)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}
