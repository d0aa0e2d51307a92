/*
 * Colors and size of OnboardingPager's page dots, with defaults for each.
 */
package pagerstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PagerStyle(
    val activeIndicator: Color = Color(0xFF1E3A6E),
    val inactiveIndicator: Color = Color(0xFFB0B8C8),
    val indicatorSize: Dp = 8.dp
)
