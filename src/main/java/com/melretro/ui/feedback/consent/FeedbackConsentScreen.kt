/*
 * Shows the feedback consent question with agree and decline buttons. It reports a screen view
 * once on entering composition and passes each answer to a view model scoped to the nearest owner.
 */
package com.melretro.ui.feedback.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melretro.R

@Composable
fun FeedbackConsentScreen(trackScreenView: () -> Unit) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition and configuration change.
    val viewModel: FeedbackConsentViewModel = viewModel()
    // Keyed on Unit, the effect runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { trackScreenView() }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.launch_feedback_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.launch_feedback_message))
        // Both buttons store an answer and ask for the screen to close: agree stores true and
        // decline stores false.
        Button(onClick = { viewModel.answer(true) }) { Text(stringResource(R.string.launch_feedback_agree)) }
        TextButton(onClick = { viewModel.answer(false) }) { Text(stringResource(R.string.launch_feedback_decline)) }
    }
}
