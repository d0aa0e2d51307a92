/*
 * Hosts the store locator consent UI in a ComposeView. Before the base content renders, it
 * supplies the injected analytics helper to composables through LocalAnalyticsHelper. Each time
 * the fragment starts, its view model is told via a Started event. Field injection happens at
 * attach, so the helper is set before onCreateView reads it.
 */
package com.melretro.ui.settings.storeLocatorLegal.consent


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

import consentui.BaseConsentFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StoreLocatorConsentFragment : BaseConsentFragment<StoreLocatorConsentViewModel>() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed with the view tree's lifecycle, so a view recreated after a
            // back-stack return composes again.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Composables under ContentWrapper read the helper from this local, not from a
                // parameter.
                CompositionLocalProvider(LocalAnalyticsHelper provides analyticsHelper) {
                    ContentWrapper()
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so it survives configuration changes and is shared with the base
     * class's generic type.
     */
    val viewModel: StoreLocatorConsentViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so Started may be sent several times
        // over one fragment instance.
        viewModel.onEvent(StoreLocatorConsentEvent.Started)
    }
}
