/*
 * Loads walk-in stores for the list screen, either near given coordinates or from a search URL,
 * and can reopen the same screen in "show all" mode. The last load event is kept for two reasons:
 * it skips repeated identical loads, and it supplies the arguments that showAll() rebuilds.
 */
package com.melretro.ui.merchant.walkin.selection

import androidx.core.os.bundleOf
import com.melretro.R
import com.melretro.data.merchant.model.MerchantType
import com.melretro.ui.merchant.Directions
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import viewmodel.MerchantSelectionViewModel
import javax.inject.Inject

sealed class WalkinSelectionEvent {
    data class LoadWithLocation(val latitude: Double, val longitude: Double, val zipCode: String, val mode: String, val source: String, val searchAll: Boolean) : WalkinSelectionEvent()
    data class LoadWithoutLocation(val url: String, val zipCode: String, val mode: String, val source: String, val searchAll: Boolean) : WalkinSelectionEvent()
}

/** Walk-in stores around a place or from a search URL; "show all" opens the list of every store. */
@HiltViewModel
class WalkinSelectionViewModel @Inject constructor(repository: MerchantRepository, flow: MerchantFlow) :
    MerchantSelectionViewModel(repository, flow) {

    /**
     * Mirrors the searchAll flag of the latest load; the screen can read it, but only onEvent sets
     * it.
     */
    var searchAll = false
        private set
    private var last: WalkinSelectionEvent? = null

    fun onEvent(event: WalkinSelectionEvent) {
        // Events are data classes, so an equal event with the same coordinates, zip, mode, source
        // and flag is ignored and the list is not fetched twice; any differing field loads again.
        if (event == last) return
        last = event
        when (event) {
            is WalkinSelectionEvent.LoadWithLocation -> {
                searchAll = event.searchAll
                load { repository.nearby(event.latitude, event.longitude, MerchantType.PICKUP, event.searchAll) }
            }
            is WalkinSelectionEvent.LoadWithoutLocation -> {
                searchAll = event.searchAll
                // An empty URL is replaced by one built from the zip code, carrying the event's
                // searchAll flag.
                val url = event.url.ifEmpty { MerchantRepository.searchUrl(mapOf("zipCode" to event.zipCode), MerchantType.PICKUP, event.searchAll) }
                load { repository.merchants(url, MerchantType.PICKUP) }
            }
        }
    }

    fun showAll() {
        // With coordinates only the coordinates are passed on, without the zip code. With a zip
        // code, a new URL with searchAll true replaces the old one. Before any load, the URL is
        // built from no parameters.
        val all = when (val e = last) {
            is WalkinSelectionEvent.LoadWithLocation -> bundleOf("latitude" to e.latitude.toString(), "longitude" to e.longitude.toString())
            is WalkinSelectionEvent.LoadWithoutLocation ->
                bundleOf("zipCode" to e.zipCode, "url" to MerchantRepository.searchUrl(mapOf("zipCode" to e.zipCode), MerchantType.PICKUP, true))
            null -> bundleOf("url" to MerchantRepository.searchUrl(emptyMap(), MerchantType.PICKUP, true))
        }
        // Set on every branch, so the reopened screen always loads in show-all mode.
        all.putBoolean("searchAll", true)
        sendEvent(Directions(R.id.walkinMerchantSelectionFragment, all))
    }
}
