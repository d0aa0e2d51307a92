/*
 * Hosts the shopping list screen as Compose UI inside a fragment. The fragment-scoped view model
 * drives it: its events go to handleEvent, and its state feeds a Scaffold with a custom top bar
 * and the list content. User actions from both the bar and the content go back through
 * viewModel::onEvent. The screen title and the page-view tracking both read the same navigation
 * string resource.
 */
package com.melretro.ui.shoppinglist

import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.melretro.R
import dimens.LocalDimensions
import insets.statusBarHeight
import modifiers.topHorizontalProtection
import modifiers.viewTag
import screen.CollectEvents
import screen.ViewModelScreen
import shoppinglistscreen.BaseScreenFragment
import shoppinglistscreen.ShoppingListState
import themecolors.LocalColors
import topbar.AppTopBar
import viewmodel.BaseViewModel

class ShoppingListFragment :
    BaseScreenFragment() {

    /**
     * Created lazily on first access and kept across configuration changes; getViewModel and
     * Content share this one instance.
     */
    private val shoppingListViewModel by viewModels<ShoppingListViewModel>()

    override val screenTitle: String
        get() = getString(R.string.navigation_shopping_list)

    override fun getViewModel(): BaseViewModel = shoppingListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches from its window, so it follows the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@ShoppingListFragment.Content()
            }
    }

    /**
     * The Scaffold's inner padding is never applied to ShoppingListContent, which is why the lint
     * check is suppressed; the top bar pads itself by the status bar height instead.
     */
    @SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
    @Composable
    override fun Content() {
        val viewModel = shoppingListViewModel
        CollectEvents(viewModel) { event -> handleEvent(event) }
        ViewModelScreen(viewModel) { state ->
            Scaffold(topBar = { ShoppingListTopBar(state, viewModel::onEvent) }) {
                ShoppingListContent(state, viewModel::onEvent)
            }
        }
    }

    override fun trackScreenView() {
        val services = appServices
        val title = getString(R.string.navigation_shopping_list)
        // The title comes from a localized string, so it changes with the device language, while
        // ev_pagetype stays fixed as shoppingList.
        services.tracker.trackPageView(title, mapOf("ev_pagetype" to "shoppingList"))
    }

    @Composable
    fun ShoppingListTopBar(state: ShoppingListState, onEvent: (Any) -> Unit) {
        // The same focus manager goes both to topHorizontalProtection and to the title composable,
        // so both work on one focus state.
        val hProtector = LocalFocusManager.current
        val modifier = Modifier
            .padding(top = statusBarHeight())
            .topHorizontalProtection(hProtector, true)
            .viewTag("shopping_list_top_bar_view_tag")
        val elevation = LocalDimensions.current.elevation.topBar
        val backgroundColor = LocalColors.current.topBarBackground
        // The arguments are positional: modifier, title slot, background colour, a transparent
        // colour, then the themed top bar elevation.
        AppTopBar(
            modifier,
            {
                ShoppingListTopBarTitle(
                    state = state,
                    hProtector = hProtector,
                    onEvent = onEvent
                )
            },
            backgroundColor,
            Color.Transparent,
            elevation
        )
    }
}
