/*
 * Lists walk-in merchants for a location or a URL. The title changes when searchAll is set, and
 * getViewModel exposes the view model to the base class. onCreateView returns a Compose view that
 * renders Content. After that, onViewCreated sends a single load event, chosen by whether both
 * coordinates were passed. Content collects navigation directions from the view model and
 * navigates with them, while ViewModelScreen wraps the selection UI built from the same view
 * model.
 */
package com.melretro.ui.merchant.walkin.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melretro.R
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import formatting.DateFormatter
import javax.inject.Inject
import screen.CollectEvents
import screen.ViewModelScreen
import viewmodel.BaseViewModel
import walkinselectionui.WalkinSelectionArgs
import walkinselectionui.WalkinSelectionBaseFragment
import walkinselectionui.WalkinSelectionContent

@AndroidEntryPoint
internal class WalkinMerchantSelectionFragment : WalkinSelectionBaseFragment() {

    @Inject
    lateinit var dateFormatter: DateFormatter

    private val args by navArgs<WalkinSelectionArgs>()
    private val viewModel by viewModels<WalkinSelectionViewModel>()

    /**
     * searchAll picks between two title strings, and each read calls getString again.
     */
    override val title: String
        get() = if (args.searchAll) {
            getString(R.string.walkin_selection_title_search_all)
        } else {
            getString(R.string.walkin_selection_title)
        }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Content is a member composable, so it is called with this fragment as its receiver.
            setContent { this@WalkinMerchantSelectionFragment.Content()
            }
        }
    }

    /**
     * Loading starts here, after the Compose view exists, and it repeats whenever the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load around the given coordinates only when both of them are present.
        if (args.latitude.isNotEmpty() && args.longitude.isNotEmpty()) {
            viewModel.onEvent(
                WalkinSelectionEvent.LoadWithLocation(
                    args.latitude.toDouble(),
                    args.longitude.toDouble(),
                    args.zipCode,
                    args.mode,
                    screenSource(),
                    args.searchAll
                )
            )
        } else {
            // If the latitude or the longitude is empty, even when the other is set, the merchants
            // load from args.url instead of from coordinates.
            viewModel.onEvent(
                WalkinSelectionEvent.LoadWithoutLocation(
                    args.url,
                    args.zipCode,
                    args.mode,
                    screenSource(),
                    args.searchAll
                )
            )
        }
    }

    @Composable
    override fun Content() {
        val screenViewModel = viewModel
        // Every directions value emitted by the view model goes straight to the NavController, so
        // the view model decides each navigation step.
        CollectEvents(screenViewModel) { directions -> findNavController().navigate(directions) }
        ViewModelScreen(screenViewModel) {
            WalkinSelectionContent(screenViewModel)
        }
    }
}
