/*
 * Shows a curated product listing whose title goes to the scaffold's top bar. The body gets the
 * same state with an empty title, so the title isn't drawn twice, and a tapped product opens from
 * the current view with the listing as navigation source.
 */
package com.melretro.ui.main.aemcontent.components.curatedplp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import com.melretro.ui.productlisting.ListingBody
import com.melretro.ui.productlisting.ListingScaffold
import com.melretro.ui.productlisting.openProduct
import curatedplp.CuratedPlpViewModel
import navigation.NavSource

@Composable
fun CuratedPlpScreen(viewModel: CuratedPlpViewModel, onBackClick: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    ListingScaffold(state.title, { onBackClick() }) {
        ListingBody(state.copy(title = ""), { openProduct(view, it, NavSource.LISTING.value) })
    }
}
