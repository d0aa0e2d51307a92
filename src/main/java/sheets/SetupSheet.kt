/*
 * Lays out the given content in one vertical Column and adds nothing else.
 */
package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/** A bottom sheet of set-up items, [item] giving each its label. */
@Composable
fun SetupSheet(item: (String) -> String, content: @Composable () -> Unit) {
    Column { content() }
}
