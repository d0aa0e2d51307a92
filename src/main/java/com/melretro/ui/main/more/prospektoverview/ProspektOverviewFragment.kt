/*
 * Shows the prospekt overview screen by embedding an inflated view-binding layout inside Compose.
 * Content forwards each view-model effect to onEffect, then inside ViewModelScreen collects the
 * state flow and renders ComposeTopBar, whose binding block hands the inflated layout to
 * setUpBinding.
 */
package com.melretro.ui.main.more.prospektoverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.viewModels
import com.melretro.databinding.FragmentWebProspektOverviewBinding as FragmentProspektOverviewBinding
import prospekt.ProspektViewModel
import prospekt.UnavailableProductEvent
import prospektui.ProspektUiState
import screens.ObserveEffects
import screens.ViewModelScreen
import viewmodel.BaseViewModel

@Suppress("unused")
class ProspektOverviewFragment: UnavailableProductEvent() {

    /**
     * Scoped to this fragment by viewModels(), so getViewModel and Content both get the same
     * instance, which is kept across recompositions.
     */
    private val viewModel: ProspektViewModel by viewModels()

    @Composable
    fun ComposeTopBar(state: ProspektUiState) {
        AndroidViewBinding(FragmentProspektOverviewBinding::inflate) {
            setUpBinding(this)
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        val model = viewModel
        ObserveEffects(model) { onEffect(it) }
        ViewModelScreen(model) {
            val state by model.state.collectAsState()
            ComposeTopBar(state)
        }
    }

    override fun getTitle(): String? {
        return null
    }
}
