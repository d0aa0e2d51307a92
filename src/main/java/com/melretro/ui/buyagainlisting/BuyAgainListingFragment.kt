/*
 * Hosts the buy-again listing screen as a Compose tree inside a fragment. onCreateView builds a
 * ComposeView whose content calls Content. Content hands the fragment-scoped view model and the
 * fragment's onBack and onListingClick handlers to BuyAgainListingContent, and provideViewModel
 * gives the base class that same view model instance.
 */
package com.melretro.ui.buyagainlisting

import Q6.BuyAgainListingContent
import Q6.BuyAgainListingViewModel
import Q6.ComposeViewModelFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

class BuyAgainListingFragment : ComposeViewModelFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@BuyAgainListingFragment.Content()
            }
        }
    }

    override fun provideViewModel(): BuyAgainListingViewModel {
        return viewModel
    }

    @Composable
    override fun Content() {
        BuyAgainListingContent(
            // provide viewModel model
            viewModel = viewModel,
            // ui events
            onBack = ::onBack,
            onListingClick = ::onListingClick
        )
    }

    private val viewModel: BuyAgainListingViewModel by viewModels()
}
