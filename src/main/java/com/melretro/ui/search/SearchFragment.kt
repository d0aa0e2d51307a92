/*
 * Hosts the search UI in a ComposeView inside a fragment and forwards screen events to the view
 * model. G sends Initialize only when there is no saved state and ScreenCreated every time, while
 * Q sends ScreenShown after its super call. Content starts SearchEffects and the scaffold with the
 * navigation routes, sharing one focus manager between them.
 */
package com.melretro.ui.search

import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import androidx.compose.ui.focus.FocusManager

import searchscreen.BaseSearchFragment
import searchscreen.SearchEventHandler

import searchui.SearchEffects
import searchui.SearchScaffold

class SearchFragment : BaseSearchFragment<SearchViewModel>() {
    override val viewModel: SearchViewModel by viewModels()

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        // A restored instance skips Initialize, so the view model is initialized only on a fresh
        // creation.
        if (savedInstanceState == null) {
            viewModel.mainViewEventHandler(SearchEvent.Initialize)
        }

        viewModel.mainViewEventHandler(SearchEvent.ScreenCreated)
    }

    override fun H(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(X())
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the view rather than the fragment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            Content()
        }
        return view
    }

    override fun I() {
        super.I()
        // The removal is skipped when g is null.
        g?.remove("ignoreParentScreen")
    }

    override fun Q() {
        super.Q()
        viewModel.mainViewEventHandler(SearchEvent.ScreenShown)
    }

    override fun setUpScreen() {}

    @Composable
    override fun Content() {
        val searchViewModel = viewModel
        val focusManager: FocusManager = LocalFocusManager.current
        // The handler is remembered on the fragment and focus manager, so it is rebuilt only when
        // either changes, and the same focus manager also reaches the routes.
        SearchEffects(searchViewModel, remember(this, focusManager) { SearchEventHandler(this, focusManager) })
        SearchScaffold(searchViewModel) {
            SearchDestinationsRoutes(this@SearchFragment, searchViewModel, focusManager)
        }
    }
}
