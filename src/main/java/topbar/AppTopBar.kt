/*
 * A full-width top bar surface with the given colour and shadow elevation, with its title padded
 * by 16 dp.
 */
package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AppTopBar(modifier: Modifier, title: @Composable () -> Unit, backgroundColor: Color, contentColor: Color, elevation: Dp) {
    Surface(modifier.fillMaxWidth(), color = backgroundColor, shadowElevation = elevation) {
        // Color.Transparent means no override: the title keeps the inherited content colour, while
        // any other colour is provided to it.
        CompositionLocalProvider(LocalContentColor provides if (contentColor == Color.Transparent) LocalContentColor.current else contentColor) {
            Box(Modifier.padding(16.dp)) { title() }
        }
    }
}
