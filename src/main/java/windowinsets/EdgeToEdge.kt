/*
 * Lets the window draw behind the system bars and, when asked, resizes it for the on-screen
 * keyboard.
 */
package windowinsets

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

fun Window.applyEdgeToEdge(enableImeInsets: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    // With false, the soft input mode is left unchanged.
    @Suppress("DEPRECATION")
    if (enableImeInsets) setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
