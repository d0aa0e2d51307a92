/*
 * Reaches the singleton Hilt graph from code that Hilt does not inject; screenDependencies() looks
 * up the entry point through the application context.
 */
package navigation

import android.content.Context
import com.melretro.data.api.ApiClient
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** What the launch-route screens' view models (built by the default factory) take from the app's graph. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ScreenDependencies {
    fun apiClient(): ApiClient
}

/**
 * Uses applicationContext, so an activity or any other Context may be the receiver.
 */
fun Context.screenDependencies(): ScreenDependencies =
    EntryPointAccessors.fromApplication(applicationContext, ScreenDependencies::class.java)
