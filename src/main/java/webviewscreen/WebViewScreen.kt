/*
 * Compose helpers for the in-store web screen: host forwards the view model's one-off events to a
 * callback while composed, and scaffold shows a text line above the supplied content.
 */
package webviewscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import instoreui.InstoreWebViewCallback
import instoreui.InstoreWebViewViewModel

/** Hands the page's one-off events to [callback] while the screen is shown. */
@Composable
fun host(viewModel: InstoreWebViewViewModel, callback: InstoreWebViewCallback) {
    // Keyed on both arguments: a different view model or callback instance cancels the running
    // collection and starts a new one.
    LaunchedEffect(viewModel, callback) { viewModel.events.collect { callback.handle(it) } }
}

/** The page's title (or its error) above the page. */
@Composable
fun scaffold(viewModel: InstoreWebViewViewModel, content: @Composable () -> Unit) {
    val state by viewModel.state.collectAsState()
    Column {
        // When an error is set it replaces the title rather than appearing beside it.
        Text(state.error ?: state.title, Modifier.padding(16.dp))
        Box { content() }
    }
}
