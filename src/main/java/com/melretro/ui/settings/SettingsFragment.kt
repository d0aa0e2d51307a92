/*
 * Hosts the settings UI in a ComposeView. Before the shared content is drawn, it supplies the
 * Hilt-injected analytics helper to the Compose tree through LocalAnalyticsHelper. The view model
 * is created lazily, per fragment, by viewModels(). The composition is tied to the fragment's view
 * lifecycle, so it is rebuilt each time the view is recreated.
 */
package com.melretro.ui.settings


import analytics.AnalyticsHelper
import analytics.LocalAnalyticsHelper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settingsui.BaseSettingsFragment

@AndroidEntryPoint
class SettingsFragment : BaseSettingsFragment<SettingsViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class setup still runs, but the view it returns is replaced by the ComposeView
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Disposal follows the view tree's lifecycle, so composition ends with the fragment's
            // view, not with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Any composable under ContentWrapper can read the helper through
                // LocalAnalyticsHelper, without it being passed down as a parameter.
                CompositionLocalProvider(LocalAnalyticsHelper provides analyticsHelper) {
                    ContentWrapper()
                }
            }
        }
    }

    /**
     * Read when content is first composed; injected when the fragment attaches.
     */
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Created lazily on first access and kept across configuration changes for this fragment.
     */
    val viewModel: SettingsViewModel by viewModels()

}
