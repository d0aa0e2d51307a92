/*
 * Draws the shopping list from a ShoppingListState and sends every user action through onEvent as
 * a ShoppingListEvent: text edits, adding, toggling done and removing. The screen keeps no state
 * of its own. The text field and check marks show only what the state holds, so they change after
 * the view model updates it. The top bar title counts done entries against all entries.
 */
package com.melretro.ui.shoppinglist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import shoppinglistscreen.ShoppingListState

@Composable
fun ShoppingListContent(state: ShoppingListState, onEvent: (Any) -> Unit) {
    Column(Modifier.padding(top = 88.dp)) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            OutlinedTextField(state.input, { onEvent(ShoppingListEvent.InputChanged(it)) }, Modifier.weight(1f),
                label = { Text("New entry") }, singleLine = true)
            TextButton(onClick = { onEvent(ShoppingListEvent.Add) }) { Text("Add") }
        }
        // The empty message is drawn above the empty LazyColumn, not in place of it.
        if (state.entries.isEmpty()) Text("Your shopping list is empty", Modifier.padding(16.dp))
        LazyColumn {
            // Keyed by entry id, so rows keep their identity when a reload adds, removes or
            // reorders entries.
            items(state.entries, key = { it.id }) { entry ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                    Checkbox(entry.shoppingListMarkedDone, { onEvent(ShoppingListEvent.ToggleDone(entry)) })
                    // Tapping the name toggles the entry just as the checkbox does; done entries
                    // are drawn struck through.
                    Text(entry.name, Modifier.weight(1f).clickable { onEvent(ShoppingListEvent.ToggleDone(entry)) }.padding(12.dp),
                        textDecoration = if (entry.shoppingListMarkedDone) TextDecoration.LineThrough else null)
                    TextButton(onClick = { onEvent(ShoppingListEvent.Remove(entry)) }) { Text("Remove") }
                }
            }
        }
    }
}

@Composable
fun ShoppingListTopBarTitle(state: ShoppingListState, hProtector: FocusManager, onEvent: (Any) -> Unit) {
    // With 5 entries of which 2 are done, the title reads "Shopping list (2/5)".
    val done = state.entries.count { it.shoppingListMarkedDone }
    Text("Shopping list ($done/${state.entries.size})")
}
