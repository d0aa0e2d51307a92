/*
 * Shows the filter and sort screen in a Compose dialog, configured by this fragment's arguments.
 * It reports dismissal to a view model scoped to the fragment. The screen closes itself through
 * dismiss(), which then reaches onDismissed.
 */
package com.melretro.ui.search.filters

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import filterui.BaseComposeDialogFragment
import filterui.FiltersSortScreen

import uiutil.currentValue

class FiltersSortDialogFragment : BaseComposeDialogFragment() {

    @Composable
    override fun Content() {
        // The true fallback applies only when no arguments bundle exists; with a bundle lacking
        // the key, getBoolean yields false.
        val categoryFilter = arguments?.getBoolean("category_filter") ?: true
        val brandNameFilter = arguments?.getBoolean("brand_name_filter") ?: true
        FiltersSortScreen(
            searchId = arguments?.getString("searchId"),
            useCategoryFilter = categoryFilter,
            useBrandNameFilter = brandNameFilter,
            current = currentValue(),
            onClose = { dismiss() }
        )
    }

    override fun onDismissed() {
        // Every dismissal, from onClose or from outside the dialog, sends Dismissed to the view
        // model.
        viewModel.onEvent(FiltersSortEvent.Dismissed)
    }

    override fun onShown() {}

    val viewModel: FiltersSortViewModel by viewModels()
}
