package permissionsettings

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melretro.R
import com.melretro.ui.pushnotificationpermission.PushNotificationPermissionActivity
import permissionitems.SettingsPermissionItem
import permissiontexts.SettingsHeader

@Composable
fun PermissionSettingsScreen(
    navigationIcon: @Composable () -> Unit,
    activity: Activity,
    hint: String?,
    items: LinkedHashMap<String, SettingsPermissionItem>,
    header: SettingsHeader,
    toggle: (String, Boolean) -> Unit,
    openSettings: () -> Unit
) {
    val states = remember(items.keys) {
        mutableStateMapOf<String, Boolean>().apply { items.keys.forEach { put(it, PushNotificationPermissionActivity.isPreferenceEnabled(it)) } }
    }
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                navigationIcon()
                Text(header.title, style = MaterialTheme.typography.titleLarge)
            }
            Text(header.message)
            hint?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            items.values.forEach { item ->
                val on = states[item.key] == true
                val flip = { states[item.key] = !on; toggle(item.key, !on) }
                Row(Modifier.fillMaxWidth().clickable(onClick = flip), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.title, style = MaterialTheme.typography.titleMedium)
                        Text(item.description)
                    }
                    Text(if (on) item.onText else item.offText, Modifier.padding(horizontal = 8.dp))
                    Switch(checked = on, onCheckedChange = { flip() })
                }
            }
            TextButton(onClick = openSettings) { Text(stringResource(R.string.launch_push_open_system_settings)) }
        }
    }
}
