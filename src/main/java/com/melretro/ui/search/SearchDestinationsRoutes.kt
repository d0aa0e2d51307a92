/*
 * Draws the search screen from SearchViewModel state and sends every user action back as a
 * SearchEvent through mainViewEventHandler. Typing sends QueryChanged, while the keyboard search
 * key and suggestion taps send Submit. The result list sends ProductClicked and FiltersClicked.
 */
package com.melretro.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.melretro.ui.productlisting.ProductList

/** The search screen's content: the search field, then suggestions while typing, or the results of the submitted query. */
@Composable
fun SearchDestinationsRoutes(fragment: Fragment, viewModel: SearchViewModel, focusManager: FocusManager) {
    val state by viewModel.state.collectAsState()
    val send = viewModel::mainViewEventHandler
    Column {
        // The field shows state.query, so typed text appears once the view model stores it, and a
        // submit writes the trimmed query back. The search key submits the stored text; the view
        // model ignores blank text.
        OutlinedTextField(
            value = state.query,
            onValueChange = { send(SearchEvent.QueryChanged(it)) },
            label = { Text("Search products") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { send(SearchEvent.Submit(state.query)) }),
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
        // Suggestions hide everything else, so results show only when the suggestion list is
        // empty. After that come loading, the error, the no-results text and the results, in that
        // order.
        when {
            state.suggestions.isNotEmpty() -> state.suggestions.forEach { suggestion ->
                Text(suggestion, Modifier.fillMaxWidth().clickable { send(SearchEvent.Submit(suggestion)) }.padding(16.dp))
            }
            state.loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            state.error != null -> Text(state.error!!, Modifier.padding(16.dp))
            // Shown only after a submit, quoting the submitted text, e.g. No results for "tea".
            state.submitted != null && state.results.isEmpty() -> Text("No results for \"${state.submitted}\"", Modifier.padding(16.dp))
            state.submitted != null -> {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    // total comes from the response's pagination count, not from the size of
                    // results.
                    Text("${state.total} results", Modifier.weight(1f).padding(vertical = 12.dp))
                    // The Filters button shows only when the last response had facets.
                    if (state.hasFilters) TextButton(onClick = { send(SearchEvent.FiltersClicked) }) { Text("Filters") }
                }
                ProductList(state.results) { send(SearchEvent.ProductClicked(it)) }
            }
        }
    }
}
