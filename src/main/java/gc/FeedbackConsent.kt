/*
 * One composable turns the view model's close signals into onClose calls, and the other wraps
 * content in the Material theme.
 */
package gc

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melretro.ui.feedback.consent.FeedbackConsentViewModel

@Composable
fun FeedbackConsentEffects(viewModel: FeedbackConsentViewModel, onClose: () -> Unit) {
    // Keyed on the view model, so collection restarts only when a different view model is passed.
    LaunchedEffect(viewModel) { viewModel.close.collect { onClose() } }
}

@Composable
fun FeedbackConsentScaffold(viewModel: FeedbackConsentViewModel, content: @Composable () -> Unit) {
    MaterialTheme { content() }
}
