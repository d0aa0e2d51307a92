/*
 * For a product missing at a store, loads the product's stock once per distinct event. It sets
 * missingAt to the given store's name, or its reference when there is no name, if that store's
 * light is "red". It also lists every other store whose light is not "red". Both results come from
 * a single stock request inside the shared load.
 */
package com.melretro.ui.merchant.unavailableproduct

import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import com.melretro.ui.merchant.models.toMerchant
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.MerchantSelectionViewModel
import javax.inject.Inject

sealed class UnavailableProductEvent {
    data class Load(val merchantId: String, val productId: String, val screenSource: String) : UnavailableProductEvent()
}

/** A product's stock: the store that lacks it ([missingAt]) and the other stores that have it. */
@HiltViewModel
class UnavailableProductViewModel @Inject constructor(repository: MerchantRepository, flow: MerchantFlow) :
    MerchantSelectionViewModel(repository, flow) {

    val missingAt = MutableStateFlow<String?>(null)
    private var loaded: UnavailableProductEvent? = null

    fun onEvent(event: UnavailableProductEvent) {
        if (event == loaded) return
        loaded = event
        when (event) {
            is UnavailableProductEvent.Load -> load {
                val stock = repository.stock(event.productId)
                // missingAt is set only when the request succeeds. It becomes null when the given
                // store is absent from the answer or its light is not "red".
                missingAt.value = stock.firstOrNull { it.servicePointReference == event.merchantId && it.availabilityTrafficLight == "red" }
                    ?.let { it.servicePointName ?: it.servicePointReference }
                // Stores with no light pass this filter, and the mapping drops entries without a
                // reference or address.
                stock.filter { it.servicePointReference != event.merchantId && it.availabilityTrafficLight != "red" }.mapNotNull { it.toMerchant() }
            }
        }
    }
}
