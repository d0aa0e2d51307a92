/*
 * Shows the curated product listing screen as Compose content inside a fragment. The
 * fragment-scoped view model is handed to CuratedPlpScreen, and back clicks pop the navigation
 * back stack. Page views are tracked under a screen name built from the page path in the
 * navigation arguments.
 */
package com.melretro.ui.main.aemcontent.components.curatedplp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import curatedplp.BaseFragment
import curatedplp.CuratedPlpArgs
import curatedplp.CuratedPlpViewModel

class CuratedPlpFragment : BaseFragment<CuratedPlpViewModel>() {

    private val navArgs: CuratedPlpArgs by navArgs()

    private val viewModel: CuratedPlpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached, so it lasts as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            CuratedPlpScreen(
                viewModel = viewModel,
                onBackClick = findNavController()::popBackStack,
            )
        }
    }

    override fun trackPageView() {
        // Slashes become spaces and trim removes the outer ones. For example, "/men/shoes/"
        // becomes " men shoes " and then "men shoes".
        val screenName = navArgs.pagePath.replace("/", " ").trim()
        val analytics = analyticsManager()
        // The new-flow flag is read from the analytics manager at call time instead of being
        // fixed.
        analytics.tracker.trackPage(
            screenName = screenName,
            contextData = mapOf(
                "ev_pagetype" to "productListingPage",
            ),
            isNewFlow = analytics.isNewFlow(),
        )
    }
}
