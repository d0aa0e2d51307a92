/*
 * Holds the Compose pieces the merchant screens share. FlowEvents listens to a view model's events
 * and turns them into navigation or the end of the flow. The layout helpers draw a padded column,
 * full-width buttons and the store list. SelectionBody shows one of loading, error, empty or the
 * list, based on a SelectionState, and draws any save error beneath it.
 */
package com.melretro.ui.merchant

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.melretro.ui.merchant.models.Merchant
import navigation.MerchantNavigator
import viewmodel.BaseViewModel

/** A navigation from one screen of the merchant graph to another. */
data class Directions(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

/** Handles a view model's events: navigations go to [onNavigate], [MerchantSaved] ends the flow. */
@Composable
fun FlowEvents(viewModel: BaseViewModel, onNavigate: ((NavDirections) -> Unit)? = null) {
    // The activity and view are read during composition because CompositionLocals cannot be read
    // inside the coroutine below.
    val activity = LocalContext.current.findActivity()
    val view = LocalView.current
    // The effect is keyed on the view model, so collection restarts only when a different view
    // model is passed in. It is cancelled when FlowEvents leaves the composition.
    LaunchedEffect(viewModel) {
        // Events other than NavDirections and MerchantSaved are ignored. When onNavigate is given,
        // it receives navigations instead of the NavController found from the composing view.
        viewModel.events.collect { event ->
            when (event) {
                is NavDirections -> onNavigate?.invoke(event) ?: Navigation.findNavController(view).navigate(event)
                // Ends the flow through a new MerchantNavigator using the activity captured above.
                MerchantSaved -> MerchantNavigator().finishFlow(activity)
            }
        }
    }
}

@Composable
fun MerchantColumn(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) { content() }
}

@Composable
fun ActionButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Text(label) }
}

/** The stores of a search, each with address, distance and stock where known; a click picks one. */
@Composable
fun MerchantList(merchants: List<Merchant>, onClick: (Merchant) -> Unit) {
    // Each store becomes one clickable column. The distance and stock lines appear only when the
    // merchant has those values.
    merchants.forEach { merchant ->
        Column(Modifier.fillMaxWidth().clickable { onClick(merchant) }.padding(vertical = 8.dp)) {
            Text(merchant.formattedAddress)
            merchant.distance?.let { Text(it) }
            merchant.stockAvailabilityInfo?.let { Text(if (it.isAvailable) "In stock" else "Out of stock") }
        }
    }
}

/** Loading, error or the stores. */
@Composable
fun SelectionBody(state: SelectionState, onClick: (Merchant) -> Unit) {
    MerchantColumn {
        // The branches are checked in order: loading wins over an error, and an error wins over an
        // empty list. While loading, any stores held in state are not shown.
        when {
            state.loading -> Text("Loading…")
            state.error != null -> Text(state.error)
            state.merchants.isEmpty() -> Text("No store nearby")
            else -> MerchantList(state.merchants, onClick)
        }
        // The save error is drawn below whichever branch was shown, so after a failed save the
        // list stays clickable for another try.
        state.saveError?.let { Text(it) }
    }
}

/**
 * Starts as loading, so a screen shows "Loading…" until its first search ends.
 */
data class SelectionState(
    val loading: Boolean = true,
    val merchants: List<Merchant> = emptyList(),
    val error: String? = null,
    val saveError: String? = null,
)
