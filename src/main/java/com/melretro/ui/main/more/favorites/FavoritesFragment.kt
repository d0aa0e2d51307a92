/*
 * Shows the favorites screen with Jetpack Compose inside a fragment. onCreateView returns a
 * ComposeView that renders Content. Content forwards view model events to the fragment's onEvent
 * and passes each screen state to FavoritesScreen, along with the same view model and a back
 * action that calls navigateUp.
 */
package com.melretro.ui.main.more.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melretro.R
import common.ObserveEvents
import common.ViewModelContent
import favorites.ComposeFragment
import favorites.FavoritesFragmentArgs
import viewmodel.BaseViewModel

class FavoritesFragment : ComposeFragment() {
    private val favoritesViewModel: FavoritesViewModel by viewModels()
    private val navArgs: FavoritesFragmentArgs by navArgs()

    /**
     * Returns the same favoritesViewModel instance that Content renders, so the base class and the
     * screen share one view model.
     */
    override fun getViewModel(): BaseViewModel = favoritesViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even if the fragment instance stays alive on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { this@FavoritesFragment.Content() }
    }

    @Composable
    override fun Content() {
        val viewModel = favoritesViewModel
        ObserveEvents(viewModel) { event -> onEvent(event) }
        ViewModelContent(viewModel) { state ->
            FavoritesScreen(
                state = state,
                viewModel = viewModel,
                onNavigateBack = { navigateUp() }
            )
        }
    }

    /**
     * Falls back to the generic error string resource and hands it to the base class messenger.
     */
    override fun showDefaultMessage() {
        getMessenger().showMessage(getString(R.string.error_generic), false)
    }
}
