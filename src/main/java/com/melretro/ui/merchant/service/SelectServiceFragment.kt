/*
 * Hosts the service selection screen in a Hilt-injected fragment that returns a ComposeView
 * rendering ServiceContent. When an action bar is present, its up arrow is hidden before the view
 * is built. The view model and navigation arguments are lazy delegates and are resolved only on
 * first access.
 */
package com.melretro.ui.merchant.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import serviceselection.BaseServiceFragment
import serviceselection.ServiceContent
import serviceselection.ServiceSelectionArgs
import serviceselection.ServiceSelectionViewModel

/**
 * Lets Hilt inject into this fragment; the hosting activity must also be a Hilt entry point.
 */
@AndroidEntryPoint
class SelectServiceFragment : BaseServiceFragment<ServiceSelectionViewModel>() {

    private val viewModel by viewModels<ServiceSelectionViewModel>()
    private val navArgs by navArgs<ServiceSelectionArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The mask clears only DISPLAY_HOME_AS_UP and leaves other display options unchanged; the
        // safe cast makes this a no-op without an AppCompatActivity or support action bar.
        if (hasActionBar()) {
            (activity as? AppCompatActivity)?.supportActionBar?.apply {
                // Hide the "up" arrow in the action bar
                setDisplayOptions(0, ActionBar.DISPLAY_HOME_AS_UP)
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ServiceContent()
            }
        }
    }
}
