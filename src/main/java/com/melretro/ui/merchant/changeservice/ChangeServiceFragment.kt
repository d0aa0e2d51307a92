/*
 * Hosts a Compose screen in a fragment: every resume sends Start to the view model, and the view
 * hands rendering to ChangeServiceContent with that same view model.
 */
package com.melretro.ui.merchant.changeservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment for the change service screen, rendered with Compose.
 */
@AndroidEntryPoint
class ChangeServiceFragment : BaseFragment<ChangeServiceViewModel>() {

    /**
     * Start is sent on every resume, not only the first, so coming back to this screen sends it
     * again.
     */
    override fun onResume() {
        viewModel.onAction(ChangeServiceAction.Start)
        super.onResume()
    }

    private val viewModel: ChangeServiceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        if (isRootScreen()) {
            // A root screen shows no up arrow in the action bar
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        // The composition is disposed when the view tree's lifecycle is destroyed, so it lives as
        // long as the fragment's view.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ChangeServiceContent(viewModel) }
        }
    }
}
