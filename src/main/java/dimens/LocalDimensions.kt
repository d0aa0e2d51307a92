/*
 * Hands dimension values to composables through a static composition local, defaulting to a top
 * bar elevation of 4 dp.
 */
package dimens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Elevation(val topBar: Dp = 4.dp)

data class Dimensions(val elevation: Elevation = Elevation())

val LocalDimensions = staticCompositionLocalOf { Dimensions() }
