/*
 * The address step of curbside pickup. The shared AddressViewModel handles location permission and
 * zip code entry. This class adds the cart's current store and the navigation to curbside store
 * selection. Start should run before the user moves on, because directions puts the fetched
 * merchant id into the arguments and sends an empty string until it arrives.
 */
package com.melretro.ui.merchant.curbside.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.melretro.R
import com.melretro.ui.merchant.AddressScreen
import com.melretro.ui.merchant.AddressState
import com.melretro.ui.merchant.AddressViewModel
import com.melretro.ui.merchant.DeviceLocation
import com.melretro.ui.merchant.Directions
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

sealed class CurbsideAddressAction {
    object Start : CurbsideAddressAction()
    object PermissionGranted : CurbsideAddressAction()
    object PermissionDenied : CurbsideAddressAction()
    data class ZipCode(val zipCode: String) : CurbsideAddressAction()
}

@HiltViewModel
class CurbsideAddressViewModel @Inject constructor(
    private val repository: MerchantRepository,
    location: DeviceLocation,
    private val flow: MerchantFlow,
) : AddressViewModel(repository, location) {

    /** The cart's current store, if any: the store list marks it. */
    private var merchantId = ""

    fun onAction(action: CurbsideAddressAction) {
        when (action) {
            // Without a cart id nothing is loaded, and a failed request keeps the empty id.
            CurbsideAddressAction.Start -> flow.cartId?.let { cartId ->
                viewModelScope.launch {
                    runCatching { repository.cart(cartId).cartResponseAttributesDto.merchantReference }.getOrNull()?.let { merchantId = it }
                }
            }
            CurbsideAddressAction.PermissionGranted -> locationGranted()
            CurbsideAddressAction.PermissionDenied -> locationDenied()
            is CurbsideAddressAction.ZipCode -> zipCode(action.zipCode)
        }
    }

    override fun directions(state: AddressState) = Directions(
        R.id.curbsideMerchantSelectionFragment,
        bundleOf("atItemSelection" to (state.latitude?.toString() ?: ""), "todoItemSelection" to (state.longitude?.toString() ?: ""),
            "address" to state.zipCode, "merchantId" to merchantId)
    )
}

@Composable
fun CurbsideAddressContent(viewModel: CurbsideAddressViewModel, view: ComposeView) {
    // Layout and actions come from the shared AddressScreen with the curbside title.
    AddressScreen(viewModel, "Curbside pickup")
}
