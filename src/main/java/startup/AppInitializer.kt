/*
 * Called with the application to make the startup library's initializers run before the
 * application sets itself up.
 */
package startup

import android.content.pm.ProviderInfo
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.InitializationProvider
import com.melretro.AldiApp

/**
 * Makes sure the startup initializers of the manifest (the process lifecycle among them) have run before the
 * application sets itself up. A host that did not create the startup provider gets it created here.
 */
object AppInitializer {

    fun install(app: AldiApp) {
        val initializer = androidx.startup.AppInitializer.getInstance(app)
        // ProcessLifecycleInitializer serves as the sign that the startup provider already ran. If
        // it did not, attachInfo calls the new provider's onCreate, which discovers the manifest's
        // initializers and runs them under the library's default authority.
        if (!initializer.isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            InitializationProvider().attachInfo(app, ProviderInfo().apply { authority = "${app.packageName}.androidx-startup" })
        }
    }
}
