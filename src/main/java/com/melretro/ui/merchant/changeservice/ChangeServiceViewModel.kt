/*
 * Shows the cart's current store and service, and lets the user switch to another service the shop
 * offers or go choose another store. Start must run first: it loads the cart and the service list
 * into state, and Change needs the merchant id and address that Start stored. A change is saved
 * through the repository's save. On success it sends MerchantSaved, which FlowEvents turns into
 * the end of the flow.
 */
package com.melretro.ui.merchant.changeservice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewModelScope
import com.melretro.R
import com.melretro.data.dto.AddressDto
import com.melretro.ui.merchant.ActionButton
import com.melretro.ui.merchant.Directions
import com.melretro.ui.merchant.FlowEvents
import com.melretro.ui.merchant.MerchantColumn
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import com.melretro.ui.merchant.MerchantSaved
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import javax.inject.Inject

sealed class ChangeServiceAction {
    object Start : ChangeServiceAction()
    data class Change(val serviceType: String) : ChangeServiceAction()
    object OtherStore : ChangeServiceAction()
}

data class ChangeServiceState(
    val loading: Boolean = true,
    val merchantId: String? = null,
    val serviceType: String? = null,
    val services: List<String> = emptyList(),
    val address: AddressDto? = null,
    val error: String? = null,
)

/** The cart's store and service; another service is saved on the cart's merchant selection. */
@HiltViewModel
class ChangeServiceViewModel @Inject constructor(private val repository: MerchantRepository, private val flow: MerchantFlow) : BaseViewModel() {

    /**
     * Starts as loading. Start replaces the whole state, while a failed change only sets its
     * error.
     */
    val state = MutableStateFlow(ChangeServiceState())

    fun onAction(action: ChangeServiceAction) {
        when (action) {
            ChangeServiceAction.Start -> viewModelScope.launch {
                // Any failure becomes a non-loading state that holds only the load error. This
                // covers a missing cart id and a throwing cart or services request.
                state.value = runCatching {
                    // error("no cart") throws IllegalStateException inside runCatching, so a
                    // missing cart id ends up as the load error.
                    val cart = repository.cart(flow.cartId ?: error("no cart")).cartResponseAttributesDto
                    val selection = cart.merchantSelection
                    // The cart and services requests run one after the other. A missing service
                    // list becomes empty, which leaves only the other-store button.
                    ChangeServiceState(false, cart.merchantReference, selection?.serviceType, repository.services().availableServiceTypes.orEmpty(),
                        selection?.addressDto)
                }.getOrElse { ChangeServiceState(false, error = "The cart could not be loaded") }
            }
            is ChangeServiceAction.Change -> {
                // State is read once, so the save uses the address from the load even if state
                // changes meanwhile.
                val s = state.value
                // Until Start has succeeded there is no merchant id, so the change is silently
                // ignored.
                val merchantId = s.merchantId ?: return
                viewModelScope.launch {
                    // The new service type comes from the action, while the store and address stay
                    // those of the loaded cart.
                    runCatching { repository.save(flow.cartId, merchantId, action.serviceType, s.address, flow.token) }
                        .onSuccess { sendEvent(MerchantSaved) }
                        .onFailure { state.value = state.value.copy(error = "The service could not be changed") }
                }
            }
            // Sent as a navigation event, which FlowEvents hands to the NavController.
            ChangeServiceAction.OtherStore -> sendEvent(Directions(R.id.selectServiceFragment))
        }
    }
}

@Composable
fun ChangeServiceContent(viewModel: ChangeServiceViewModel) {
    val state by viewModel.state.collectAsState()
    FlowEvents(viewModel)
    MerchantColumn {
        state.merchantId?.let { Text("Store $it") }
        state.serviceType?.let { Text("Current service: $it") }
        state.error?.let { Text(it) }
        // The current service gets no button. With services [a, b] and current service a, only
        // "Switch to b" is shown.
        state.services.filter { it != state.serviceType }.forEach { type ->
            ActionButton("Switch to $type") { viewModel.onAction(ChangeServiceAction.Change(type)) }
        }
        ActionButton("Choose another store") { viewModel.onAction(ChangeServiceAction.OtherStore) }
    }
}
