/*
 * Shows the in-store screen as a Fragment whose view is a ComposeView rendering InstoreContent for
 * this fragment. Every onStart sends InstoreEvent.Start to the fragment's view model, so the event
 * fires again each time the screen becomes visible.
 */
package com.melretro.ui.instore

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import instoreui.BaseFragment
import instoreui.InstoreArgs
import instoreui.InstoreContent
import instoreui.InstoreViewModel

class InstoreFragment : BaseFragment<InstoreViewModel>() {
    private val viewModel by viewModels<InstoreViewModel>()
    private val args: InstoreArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the view tree's lifecycle, so it is released when
        // the fragment's view is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { InstoreContent(this) }
        return view
    }

    override fun onStart() {
        super.onStart()

        viewModel.send(InstoreEvent.Start)
    }

    // nothing to set up for this screen
    override fun initialize() {}
}
