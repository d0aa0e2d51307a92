package locationkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melretro.R
import com.melretro.ui.location.LocationPermissionFragment
import com.melretro.ui.location.LocationPermissionViewModel.Permission
import com.melretro.ui.merchant.MerchantActivity

@Composable
fun LocationPermissionContent(fragment: LocationPermissionFragment) {
    val state by fragment.viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            stringResource(
                when (state.permission) {
                    Permission.DENIED -> R.string.launch_location_denied
                    Permission.GRANTED -> R.string.launch_location_granted
                    Permission.UNKNOWN -> R.string.launch_location_message
                }
            )
        )
        state.nearestStore?.let { store ->
            Text(stringResource(R.string.launch_location_nearest, listOfNotNull(store.address?.address, store.address?.city, store.distance).joinToString(", ")))
        }
        Button(onClick = {
            // The store choice answers RESULT_OK with the action "MERCHANT" (see LocationPermissionFragment).
            fragment.activityLauncher.launch(MerchantActivity.Launcher.newIntent(fragment.requireContext(), isFromOnboarding = true))
        }) { Text(stringResource(R.string.launch_location_choose_store)) }
        TextButton(onClick = { fragment.navigator.finishStep(fragment.requireActivity()) }) {
            Text(stringResource(R.string.launch_location_later))
        }
    }
}
