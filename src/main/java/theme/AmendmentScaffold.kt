/*
 * Lays content out in a column painted with the background of the nearest provided AppColors.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AmendmentScaffold(content: @Composable () -> Unit) {
    Column(Modifier.background(LocalAppColors.current.background)) { content() }
}
