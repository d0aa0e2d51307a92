/*
 * Drives the order amendment screen: dispatch turns actions into state changes, network calls or
 * one-off effects, and load and confirm both run through call on the IO dispatcher. The order id
 * comes from the saved-state key "orderId" and is empty when that key is absent. Until load
 * succeeds, quantities is empty.
 */
package amendment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melretro.data.orders.models.OrderDetailsDataDto
import com.melretro.data.orders.models.OrderDetailsResponseDto
import com.melretro.ui.main.orders.amendment.AmendmentAction
import com.melretro.ui.main.orders.amendment.BackAction
import dg.AldiAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.MviViewModel

data class AmendmentState(
    val orderId: String,
    val loading: Boolean = true,
    val order: OrderDetailsDataDto? = null,
    val quantities: Map<String, Int> = emptyMap(),
    val error: String? = null
)

sealed class AmendmentEffect {
    data class Completed(val orderId: String) : AmendmentEffect()
    object Exit : AmendmentEffect()
}

/** Changing an open order: its items' quantities, sent as an amendment of the order. */
class OrderAmendmentViewModel(application: Application, handle: SavedStateHandle) :
    MviViewModel<AmendmentState, AmendmentEffect>(application, AmendmentState(handle.get<String>("orderId").orEmpty())) {

    private val api = AldiAuth.services(application).apiClient()

    /**
     * Actions of any other type fall through the when and change nothing.
     */
    fun dispatch(action: Any) {
        when (action) {
            AmendmentAction.AmendmentInitAction -> load()
            is AmendmentAction.ChangeQuantity -> setState {
                // Adds delta to the item's current count, counting a missing item as 0, and floors
                // the sum at 0: count 1 with delta -3 gives 0, not -2.
                copy(quantities = quantities + (action.item to ((quantities[action.item] ?: 0) + action.delta).coerceAtLeast(0)))
            }
            AmendmentAction.Confirm -> confirm()
            is BackAction -> emit(AmendmentEffect.Exit)
        }
    }

    private fun load() = call {
        val order = api.get<OrderDetailsResponseDto>("orders/${state.value.orderId}").data
        // Each item with a non-null urlSlugText starts at quantity 1, keyed by that slug; items
        // without a slug get no entry.
        setState { copy(loading = false, order = order, quantities = order.items.orEmpty().mapNotNull { it.urlSlugText }.associateWith { 1 }) }
    }

    private fun confirm() = call {
        // Quantities go out as strings, and Completed is emitted only after the post returns
        // without throwing.
        api.post<Map<*, *>>("orders/${state.value.orderId}/amendments", null, state.value.quantities.mapValues { "${it.value}" })
        emit(AmendmentEffect.Completed(state.value.orderId))
    }

    private fun call(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Exception) {
                // A failure in load or confirm ends loading and stores the exception's message, or
                // its toString when the message is null; no effect is emitted then.
                setState { copy(loading = false, error = e.message ?: e.toString()) }
            }
        }
    }
}
