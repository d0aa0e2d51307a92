package permissionsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import permissionitems.PermissionItem
import permissiontexts.PermissionHeader

@Composable
fun PermissionSheet(
    header: PermissionHeader,
    items: LinkedHashMap<String, PermissionItem>,
    footer: String?,
    @DrawableRes image: Int,
    dismiss: () -> Unit,
    set: () -> Unit,
    stateChanged: (String, Boolean) -> Unit
) {
    val states = remember(items.keys) { mutableStateMapOf<String, Boolean>().apply { items.forEach { (k, v) -> put(k, v.enabled) } } }
    MaterialTheme {
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Image(painterResource(image), contentDescription = null, modifier = Modifier.size(64.dp).align(Alignment.CenterHorizontally))
            Text(header.title, style = MaterialTheme.typography.headlineSmall)
            Text(header.message)
            items.values.forEach { item ->
                val on = states[item.key] == true
                val toggle = { states[item.key] = !on; stateChanged(item.key, !on) }
                Row(Modifier.fillMaxWidth().clickable(enabled = !item.isMandatory, onClick = toggle), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.title, style = MaterialTheme.typography.titleMedium)
                        Text(item.description)
                        Text(item.footnote, style = MaterialTheme.typography.bodySmall)
                    }
                    Text(if (on) item.onText else item.offText, Modifier.padding(horizontal = 8.dp))
                    Switch(checked = on, onCheckedChange = { toggle() }, enabled = !item.isMandatory)
                }
            }
            footer?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Button(onClick = set, modifier = Modifier.fillMaxWidth()) { Text(header.confirm) }
            TextButton(onClick = dismiss, modifier = Modifier.fillMaxWidth()) { Text(header.later) }
        }
    }
}
