/*
 * Renders the on-sale-date listing from its view model's state without a scaffold of its own, and
 * opens a tapped product from the current view with the listing as navigation source.
 */
package com.melretro.ui.main.aemcontent.components.onsaledate.productlisting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import com.melretro.ui.productlisting.ListingBody
import com.melretro.ui.productlisting.openProduct
import navigation.NavSource

@Composable
fun ProductListingContent(viewModel: OnSaleDateProductListingViewModel) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    ListingBody(state, { openProduct(view, it, NavSource.LISTING.value) })
}
