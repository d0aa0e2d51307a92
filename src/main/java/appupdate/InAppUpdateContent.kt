/*
 * Compose screen offering a Play in-app update; the activity's required flag and the view model's
 * state pick the texts and buttons, and tapping update either starts the Play flow or leaves the
 * screen.
 */
package appupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.melretro.R
import com.melretro.ui.inappupdate.InAppUpdateActivity

@Composable
fun InAppUpdateContent(activity: InAppUpdateActivity) {
    // Scoped to the activity's ViewModelStore, so the same instance survives recomposition and
    // configuration changes.
    val viewModel: InAppUpdateViewModel = viewModel(viewModelStoreOwner = activity)
    val state by viewModel.state.collectAsState()
    // Read on every composition; it picks the update type, the title and whether the later button
    // appears.
    val required = activity.isUpdateRequired()
    // The trailing Unit makes this a () -> Unit, matching Button's onClick, instead of returning
    // the Task.
    val startUpdate = {
        activity.updateManager.appUpdateInfo.addOnSuccessListener { info ->
            val type = if (required) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
            // The flow starts only when Play reports an update and allows the chosen type,
            // IMMEDIATE for required updates and FLEXIBLE otherwise; any other answer leaves the
            // screen.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                // The result comes back to the activity's result callback under request code 22.
                @Suppress("DEPRECATION")
                activity.updateManager.startUpdateFlowForResult(info, type, activity, 22)
            } else {
                activity.navigateAndFinish()
            }
        }
        Unit
    }
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(if (required) R.string.launch_update_required_title else R.string.launch_update_title),
                style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center
            )
            Text(
                stringResource(if (state.requiredDeclined) R.string.launch_update_required_declined else R.string.launch_update_message),
                textAlign = TextAlign.Center
            )
            Button(onClick = startUpdate) { Text(stringResource(R.string.launch_update_now)) }
            // Only optional updates offer a later button, which goes straight to
            // navigateAndFinish.
            if (!required) {
                TextButton(onClick = { activity.navigateAndFinish() }) { Text(stringResource(R.string.launch_update_later)) }
            }
        }
    }
}
