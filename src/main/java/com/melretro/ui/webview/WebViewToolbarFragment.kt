/*
 * Shows a web view inside a toolbar fragment. Its title and toolbar visibility come from
 * navigation arguments. The base class receives the fragment's view model through webViewModel.
 * Content passes that same view model to both an event handler and a container.
 */
package com.melretro.ui.webview

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import sheets.SetupSheet

import viewmodel.BaseViewModel

import webviewcompose.WebViewContainer
import webviewcompose.WebViewEventHandler

import webviewui.BaseToolbarFragment
import webviewui.SetupState
import webviewui.WebViewToolbarFragmentArgs
import webviewui.WebViewViewModel
import webviewui.setupSheetItem

class WebViewToolbarFragment : BaseToolbarFragment() {

    private val viewModel by viewModels<WebViewViewModel>()
    val navArgs: WebViewToolbarFragmentArgs by navArgs()

    override val webViewModel: BaseViewModel get() = viewModel

    /**
     * Resolved from the fragment's arguments on each access, so the arguments must be set before
     * the base class reads the title.
     */
    override val title: String get() = navArgs.title

    override val shouldShowToolbar: Boolean get() = navArgs.showToolbar

    @Composable
    override fun Content() {
        WebViewEventHandler(viewModel) { }
        WebViewContainer(viewModel) { }
    }

    @Composable
    fun SetupContent(state: SetupState) {
        SetupSheet(::setupSheetItem) { }
    }
}
