/*
 * Draws a full-width title line. centerTitle switches between centred and start alignment, and the
 * full width is what lets centring span the bar.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun TopBar(title: String, centerTitle: Boolean) {
    Text(
        title,
        style = MaterialTheme.typography.titleLarge,
        textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    )
}
