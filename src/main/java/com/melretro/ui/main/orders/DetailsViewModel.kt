/*
 * Loads one order for the details screen, taking its reference from the "reference" argument, the
 * key that OrdersContent navigates with. Each load first signs the web session in when the user is
 * signed in. It then fetches the order's details on the IO dispatcher and publishes them together
 * with the page URL. loading is cleared only by the Loaded event or by an error.
 */
package com.melretro.ui.main.orders

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melretro.R
import com.melretro.data.orders.models.OrderDetailsResponseDto
import dg.AldiAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.MviViewModel
import orders.OrderDetailsState

sealed class DetailsEvent {
    object Stop : DetailsEvent()
    object Loaded : DetailsEvent()
    object Refresh : DetailsEvent()
}

/** One order: its details from `GET orders/{reference}` for the header, its web page below. */
class DetailsViewModel(application: Application, handle: SavedStateHandle) :
    MviViewModel<OrderDetailsState, Any>(application, OrderDetailsState(handle.get<String>("reference").orEmpty())) {

    private val services = AldiAuth.services(application)
    private val pageUrl = application.getString(R.string.api_base_url) + "web/orders/" + state.value.reference
    /**
     * Set by Stop so that a request still running does not publish its details; every load resets
     * it.
     */
    private var stopped = false

    init {
        load()
    }

    fun send(event: DetailsEvent) {
        when (event) {
            DetailsEvent.Stop -> stopped = true
            DetailsEvent.Loaded -> setState { copy(loading = false) }
            DetailsEvent.Refresh -> load()
        }
    }

    private fun load() {
        stopped = false
        setState { copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                val details = withContext(Dispatchers.IO) {
                    if (services.aldiAuth().isLoggedIn()) services.aldiAuth().webSignIn()
                    services.apiClient().get<OrderDetailsResponseDto>("orders/${state.value.reference}").data
                }
                // Qualified because inside copy the receiver is the state, which has its own
                // pageUrl.
                if (!stopped) setState { copy(details = details, pageUrl = this@DetailsViewModel.pageUrl) }
            } catch (e: Exception) {
                // Unlike the success branch, the error is published even after Stop.
                setState { copy(loading = false, error = e.message ?: e.toString()) }
            }
        }
    }
}
