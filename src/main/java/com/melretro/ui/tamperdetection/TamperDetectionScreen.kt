/*
 * Shows a screen with a title, a message and one leave button, and closes the app's task once the
 * view model's leave flow turns true. The button only sets that flag; the closing happens in an
 * effect keyed on it. The activity is therefore finished from composition, after the new value has
 * been collected.
 */
package com.melretro.ui.tamperdetection

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melretro.R

@Composable
fun TamperDetectionScreen(viewModel: TamperDetectionViewModel) {
    // The cast throws if the composition's context is not an Activity itself, such as a wrapping
    // context.
    val activity = LocalContext.current as Activity
    val leave by viewModel.leave.collectAsState()
    // Runs again whenever leave changes; finishAffinity finishes this activity and every activity
    // below it in the task with the same affinity.
    LaunchedEffect(leave) {
        if (leave) activity.finishAffinity()
    }
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.tamper_detection_title),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center
            )
            Text(stringResource(R.string.tamper_detection_message), textAlign = TextAlign.Center)
            // The only action on this screen; it sets the flag the effect above reacts to.
            Button(onClick = viewModel::onLeaveClicked) {
                Text(stringResource(R.string.tamper_detection_leave))
            }
        }
    }
}
