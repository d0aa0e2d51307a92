package C1

import androidx.compose.ui.platform.ViewCompositionStrategy

object r2_2 {
    /** ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, also reachable as `a_2.a`. */
    object a_2 : ViewCompositionStrategy by ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed {
        val a: ViewCompositionStrategy get() = this
    }
}
