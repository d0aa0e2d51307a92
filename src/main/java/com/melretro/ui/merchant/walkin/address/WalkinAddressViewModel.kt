/*
 * Turns the walk-in address screen's permission and zip-code events into calls on the shared
 * address logic. It also builds the navigation to the walk-in store list from the resulting state.
 * The list gets either coordinates plus the zip code, or the zip code plus a prebuilt search URL.
 */
package com.melretro.ui.merchant.walkin.address

import androidx.core.os.bundleOf
import com.melretro.R
import com.melretro.data.merchant.model.MerchantType
import com.melretro.ui.merchant.AddressState
import com.melretro.ui.merchant.AddressViewModel
import com.melretro.ui.merchant.DeviceLocation
import com.melretro.ui.merchant.Directions
import com.melretro.ui.merchant.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

sealed class WalkinAddressEvent {
    object PermissionGranted : WalkinAddressEvent()
    object PermissionDenied : WalkinAddressEvent()
    data class ZipCodeReceived(val zipCode: String) : WalkinAddressEvent()
}

@HiltViewModel
class WalkinAddressViewModel @Inject constructor(repository: MerchantRepository, location: DeviceLocation) :
    AddressViewModel(repository, location) {

    /**
     * An empty zip code is dropped here, so zipCode() only runs with some text; permission answers
     * pass straight to the base class.
     */
    fun onEvent(event: WalkinAddressEvent) {
        when (event) {
            WalkinAddressEvent.PermissionGranted -> locationGranted()
            WalkinAddressEvent.PermissionDenied -> locationDenied()
            is WalkinAddressEvent.ZipCodeReceived -> if (event.zipCode.isNotEmpty()) zipCode(event.zipCode)
        }
    }

    /** With coordinates the list searches around them; else it gets the zip code's search URL. */
    override fun directions(state: AddressState) = Directions(
        R.id.walkinMerchantSelectionFragment,
        if (state.hasCoordinates) {
            // Coordinates travel as strings, for example 52.5 as "52.5", and the zip code goes
            // along even when coordinates are present.
            bundleOf("latitude" to state.latitude.toString(), "longitude" to state.longitude.toString(), "zipCode" to state.zipCode)
        } else {
            bundleOf("zipCode" to state.zipCode, "url" to MerchantRepository.searchUrl(mapOf("zipCode" to state.zipCode), MerchantType.PICKUP))
        }
    )
}
