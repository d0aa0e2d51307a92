package scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melretro.R
import locationkit.LocationPermissionActivityViewModel

object LocationPermissionScaffold {

    @Composable
    fun Content(viewModel: LocationPermissionActivityViewModel, permissionMessageDialog: @Composable () -> Unit) {
        MaterialTheme {
            Column(Modifier.fillMaxSize().padding(top = 24.dp)) {
                Text(stringResource(R.string.launch_location_title), Modifier.padding(horizontal = 24.dp),
                    style = MaterialTheme.typography.headlineSmall)
                permissionMessageDialog()
            }
        }
    }
}
