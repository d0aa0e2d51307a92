/*
 * Keeps a foreground flag that only this observer's start and stop callbacks can change.
 */
package base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melretro.AldiApp

/**
 * Follows the process lifecycle: started means the app is in the foreground, stopped means it
 * went to the background.
 */
class AppLifecycleObserver(private val app: AldiApp) : DefaultLifecycleObserver {

    /**
     * False until the first onStart arrives.
     */
    var isInForeground: Boolean = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }
}
