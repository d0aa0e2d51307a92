/*
 * Lists the favourites inside the listing scaffold, each with its name, display price and a Remove
 * button that hands the item to the view model. The state is passed in separately from the view
 * model, so the screen shows whatever state its caller collected.
 */
package com.melretro.ui.main.more.favorites

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melretro.ui.productlisting.ListingScaffold

@Composable
fun FavoritesScreen(state: FavoritesState, viewModel: FavoritesViewModel, onNavigateBack: () -> Unit) {
    ListingScaffold("Favourites", onNavigateBack) {
        // Shown only once loading has finished, so an empty list during the first read does not
        // flash the message.
        if (!state.loading && state.favorites.isEmpty()) Text("No favourites yet", Modifier.padding(16.dp))
        LazyColumn {
            // Rows are keyed by favourite id, and LazyColumn requires those keys to be unique
            // within the list.
            items(state.favorites, key = { it.id }) { favorite ->
                Row(Modifier.fillMaxWidth().padding(16.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(favorite.name)
                        Text(favorite.displayPrice)
                    }
                    TextButton(onClick = { viewModel.remove(favorite) }) { Text("Remove") }
                }
            }
        }
    }
}
