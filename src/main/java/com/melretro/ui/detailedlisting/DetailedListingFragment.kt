/*
 * Hosts the detailed listing screen as a Compose tree inside a fragment, driven by navigation
 * arguments. onCreateView builds a ComposeView that renders Content. Content passes the listing id
 * from the DetailedListingArgs, the fragment-scoped view model, and the back and listing-click
 * handlers to DetailedListingScreen.
 */
package com.melretro.ui.detailedlisting

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import b7.DetailedListingArgs
import b7.DetailedListingScreen
import b7.DetailedListingViewModel
import b7.ListingComposeFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class DetailedListingFragment : ListingComposeFragment() {

    /**
     * The arguments are read lazily from the fragment's arguments bundle on first access in
     * Content, and navArgs throws if that bundle is missing.
     */
    private val navArgs by navArgs<DetailedListingArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@DetailedListingFragment.Content()
            }
        }
    }

    override fun provideViewModel(): DetailedListingViewModel {
        return viewModel
    }

    @Composable
    override fun Content() {
        DetailedListingScreen(
            listing = navArgs.listing.id,
            viewModel = viewModel,
            onBack = ::onBack,
            onListingClick = ::onListingClick
        )
    }

    private val viewModel: DetailedListingViewModel by viewModels()
}
