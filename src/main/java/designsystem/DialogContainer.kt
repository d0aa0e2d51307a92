/*
 * Frames a dialog's content in a Material surface with a column padded 16 dp on every side, so
 * dialogs share one look.
 */
package designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

@Composable
fun DialogContainer(content: @Composable () -> Unit) {
    Surface { Column(Modifier.padding(16.dp)) { content() } }
}
