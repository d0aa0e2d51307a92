/*
 * Application class for the app's single process. Its onCreate runs three steps in a fixed order:
 * it installs AppInitializer, then runs the superclass setup, then registers an
 * AppLifecycleObserver on the process lifecycle. The class also holds lateinit references to the
 * app's shared services for other code to reach through the application instance, plus a debug
 * flag and one constant.
 */
package com.melretro

import services.AuthManager
import services.CheckoutManager
import services.NotificationManager
import services.PreferenceStore
import services.ProductRepository
import services.DeepLinkRouter
import services.AnalyticsTracker
import services.NetworkClient
import services.CartRepository
import services.SessionStore
import services.StoreRepository
import location.LocationProvider
import media.MediaCache
import config.RemoteConfig
import storage.Database
import androidx.lifecycle.ProcessLifecycleOwner
import app.shared.core.di.AppComponent
import core.FeatureFlags
import events.EventBus
import events.EventStore
import app.shared.core.feature.work.WorkScheduler
import com.melretro.app.BaseApplication
import base.AppLifecycleObserver
import images.ImageLoader
import crash.CrashReporter
import startup.AppInitializer
import dagger.hilt.android.HiltAndroidApp

/**
 * Marks this class as the Hilt application, the root container that other Hilt components hang
 * off.
 */
@HiltAndroidApp
class AldiApp : BaseApplication() {

    /**
     * Like the other lateinit fields below, reading this before it has been assigned throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    lateinit var appComponent: AppComponent

    lateinit var sessionStore: SessionStore

    lateinit var preferenceStore: PreferenceStore

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var networkClient: NetworkClient

    lateinit var cartRepository: CartRepository

    lateinit var imageLoader: ImageLoader

    lateinit var crashReporter: CrashReporter

    lateinit var featureFlags: FeatureFlags

    lateinit var locationProvider: LocationProvider

    lateinit var productRepository: ProductRepository

    lateinit var storeRepository: StoreRepository

    lateinit var checkoutManager: CheckoutManager

    lateinit var notificationManager: NotificationManager

    lateinit var remoteConfig: RemoteConfig

    lateinit var database: Database

    lateinit var authManager: AuthManager

    lateinit var workScheduler: WorkScheduler

    lateinit var mediaCache: MediaCache

    lateinit var eventBus: EventBus

    lateinit var deepLinkRouter: DeepLinkRouter

    lateinit var eventStore: EventStore

    /**
     * Starts as false and stays false unless some code sets it.
     */
    var isDebugBuild: Boolean = false

    override fun onCreate() {
        // Install AppInitializer before anything else.
        AppInitializer.install(this)
        // AppInitializer.install has already run with this instance by this point, so it sees the
        // application before any setup done in the superclass onCreate.
        super.onCreate()
        // Registered only after super.onCreate. ProcessLifecycleOwner reports the whole process
        // going to foreground or background, not single activities. The observer receives this
        // application, so it can reach the fields above.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(AppLifecycleObserver(this))
    }

    companion object {
        /**
         * Compile-time constant, so its value is copied into each place that uses it.
         */
        const val DEFAULT_FLAGS = 0
    }
}
