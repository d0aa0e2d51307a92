/*
 * Builds the store locator fragment's Compose view and sends the view model its startup events. On
 * each onCreateView, location permission callbacks are registered that turn a grant or a denial
 * into view model events. Then the title and a view-created event are sent, and the ComposeView is
 * returned, which renders the inherited Content.
 */
package com.melretro.ui.storelocator.main

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.melretro.R
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import javax.inject.Inject
import locatorscreen.BaseLocatorFragment
import permission.LocationPermissionHandler

@AndroidEntryPoint
class StoreLocatorFragment :
    BaseLocatorFragment<StoreLocatorViewModel>() {

    @Inject
    lateinit var locationPermissionHandler: LocationPermissionHandler

    /**
     * Fragment-scoped instance that receives every event sent from this class.
     */
    private val viewModel by viewModels<StoreLocatorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, so a recreated view registers again with a new
        // callback object.
        locationPermissionHandler.register(this, object : LocationPermissionHandler.Callback {
            override fun onPermissionGranted() {
                viewModel.onEvent(StoreLocatorEvent.LocationPermissionGranted)
            }

            override fun onPermissionDenied() {
                viewModel.onEvent(StoreLocatorEvent.LocationPermissionDenied)
            }
        })
        // The title is sent before ViewCreated, so it reaches the view model first.
        viewModel.onEvent(StoreLocatorEvent.TitleChanged(getString(R.string.title_store_locator)))
        viewModel.onEvent(StoreLocatorEvent.ViewCreated)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { this@StoreLocatorFragment.Content() }
        }
    }
}
