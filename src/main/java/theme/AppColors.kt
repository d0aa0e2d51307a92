/*
 * Theme colours supplied through LocalAppColors, which default to white when no provider is set.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

data class AppColors(val background: Color = Color.White)

val LocalAppColors = staticCompositionLocalOf { AppColors() }
