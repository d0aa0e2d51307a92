/*
 * Lists curbside stores found by coordinates or by a zip code or city, using the shared
 * MerchantSelectionViewModel's load and select. Each search action is remembered, so an identical
 * action does not reload unless its refresh flag is set. Pick only sends the merchant as an event
 * for the screen to handle. Save stores the chosen merchant for curbside pickup with coordinates
 * parsed from MerchantData.
 */
package com.melretro.ui.merchant.curbside.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.melretro.data.dto.AddressDto
import com.melretro.data.merchant.model.MerchantType
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import com.melretro.ui.merchant.SelectionBody
import com.melretro.ui.merchant.models.Merchant
import dagger.hilt.android.lifecycle.HiltViewModel
import viewmodel.MerchantSelectionViewModel
import javax.inject.Inject

sealed class CurbsideMerchantSelectionAction {
    /**
     * refresh is part of data class equality, so an action with refresh true never equals the same
     * action with refresh false.
     */
    data class CoordinatesSelected(val lat: Double, val lng: Double, val merchantId: String, val refresh: Boolean) : CurbsideMerchantSelectionAction()
    data class AddressSelected(val address: String, val merchantId: String, val refresh: Boolean) : CurbsideMerchantSelectionAction()
    data class Pick(val merchant: Merchant) : CurbsideMerchantSelectionAction()
    data class Save(val merchant: Merchant, val data: MerchantData) : CurbsideMerchantSelectionAction()
}

/** Where the chosen store's menu is opened from: the search place and map. */
data class MerchantData(val merchantAt: String, val mapType: String, val atItemSelection: String, val todoItemSelection: String)

sealed class Screen {
    sealed class MerchantRoute : Screen() {
        data class Menu(val merchant: Merchant, val data: MerchantData) : MerchantRoute()
    }
}

/** Curbside stores around coordinates or a zip code / city; a picked store is saved for curbside pickup with its data's coordinates. */
@HiltViewModel
class CurbsideMerchantSelectionViewModel @Inject constructor(repository: MerchantRepository, flow: MerchantFlow) :
    MerchantSelectionViewModel(repository, flow) {

    /**
     * The cart's store as given by the last search action. Other code can read it, but only this
     * class sets it.
     */
    var currentMerchantId = ""
        private set
    /**
     * The last search action that ran, compared by data class equality.
     */
    private var loaded: CurbsideMerchantSelectionAction? = null

    /**
     * Pick sends the merchant itself as the event. Save builds an address holding only latitude
     * and longitude, and any text that does not parse as a number becomes null.
     */
    fun onAction(action: CurbsideMerchantSelectionAction) {
        when (action) {
            is CurbsideMerchantSelectionAction.CoordinatesSelected -> if (action != loaded || action.refresh) {
                // A new action or a refresh replaces the remembered action and reloads. The same
                // coordinates and merchant sent twice with refresh false load only once.
                loaded = action
                currentMerchantId = action.merchantId
                load { repository.nearby(action.lat, action.lng, MerchantType.CURBSIDE) }
            }
            is CurbsideMerchantSelectionAction.AddressSelected -> if (action != loaded || action.refresh) {
                loaded = action
                currentMerchantId = action.merchantId
                // "12345" is all digits, so it is searched as zipCode, while "Austin" is searched
                // as city. An empty string also passes all and goes as zipCode, but searchUrl
                // drops empty values, so only the type is sent.
                val place = if (action.address.all { it.isDigit() }) "zipCode" else "city"
                // No radius flag is set here, so the server's default radius applies.
                load { repository.merchants(MerchantRepository.searchUrl(mapOf(place to action.address), MerchantType.CURBSIDE), MerchantType.CURBSIDE) }
            }
            is CurbsideMerchantSelectionAction.Pick -> sendEvent(action.merchant)
            is CurbsideMerchantSelectionAction.Save -> select(action.merchant, MerchantType.CURBSIDE.text, AddressDto(null, null, null, null, null,
                action.data.atItemSelection.toDoubleOrNull(), action.data.todoItemSelection.toDoubleOrNull()))
        }
    }
}

@Composable
fun CurbsideMerchantSelectionBody(viewModel: CurbsideMerchantSelectionViewModel) {
    val state by viewModel.state.collectAsState()
    // Clicking a store goes through Pick rather than saving directly.
    SelectionBody(state) { viewModel.onAction(CurbsideMerchantSelectionAction.Pick(it)) }
}
