/*
 * Compose glue for search: one composable feeds the view model's events to the handler, and the
 * other frames content under a top bar titled Search.
 */
package searchui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.melretro.ui.search.SearchViewModel
import searchscreen.SearchEventHandler

@Composable
fun SearchEffects(viewModel: SearchViewModel, handler: SearchEventHandler) {
    // Collection restarts when the view model or handler instance changes, and stops when the
    // composable leaves.
    LaunchedEffect(viewModel, handler) { viewModel.events.collect { handler.handle(it) } }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScaffold(viewModel: SearchViewModel, content: @Composable () -> Unit) {
    Scaffold(topBar = { TopAppBar(title = { Text("Search") }) }) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(padding)) { content() }
    }
}
