/*
 * Colours supplied through LocalColors; the top bar background defaults to white when no provider
 * is set.
 */
package themecolors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

data class Colors(val topBarBackground: Color = Color.White)

val LocalColors = staticCompositionLocalOf { Colors() }
