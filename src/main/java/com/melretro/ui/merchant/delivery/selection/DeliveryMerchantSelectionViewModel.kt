/*
 * Lists delivery stores for coordinates or for a postcode and suburb, using the shared load. A
 * pick is saved through select with the address that the delivery address step stored on
 * MerchantFlow and the token from the last event. An event equal to the last one is ignored, so
 * the same arguments arriving again do not trigger another fetch.
 */
package com.melretro.ui.merchant.delivery.selection

import com.melretro.data.merchant.model.MerchantType
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import com.melretro.ui.merchant.models.Merchant
import dagger.hilt.android.lifecycle.HiltViewModel
import viewmodel.MerchantSelectionViewModel
import javax.inject.Inject

sealed class MerchantSelectionEvent {
    data class WithCoordinates(val lat: Double, val long: Double, val tag: String, val token: String?) : MerchantSelectionEvent()
    data class WithoutCoordinates(val postCode: String, val suburb: String, val tag: String, val token: String?) : MerchantSelectionEvent()
}

/** Stores delivering to coordinates or a postcode/suburb; the picked one is saved for delivery to the chosen address. */
@HiltViewModel
class DeliveryMerchantSelectionViewModel @Inject constructor(repository: MerchantRepository, flow: MerchantFlow) :
    MerchantSelectionViewModel(repository, flow) {

    /**
     * Compared by data class equality, which includes the token.
     */
    private var loaded: MerchantSelectionEvent? = null
    private var token: String? = null

    fun onEvent(event: MerchantSelectionEvent) {
        if (event == loaded) return
        loaded = event
        when (event) {
            is MerchantSelectionEvent.WithCoordinates -> {
                token = event.token
                load { repository.nearby(event.lat, event.long, MerchantType.DELIVERY) }
            }
            is MerchantSelectionEvent.WithoutCoordinates -> {
                token = event.token
                // searchUrl drops an empty postcode or suburb, so when both are empty only the
                // type is sent.
                val url = MerchantRepository.searchUrl(mapOf("zipCode" to event.postCode, "city" to event.suburb), MerchantType.DELIVERY)
                load { repository.merchants(url, MerchantType.DELIVERY) }
            }
        }
    }

    /**
     * The service type is the literal "delivery" here, not a MerchantType value.
     */
    override fun pick(merchant: Merchant) =
        select(merchant, "delivery", flow.deliveryAddress, token)
}
