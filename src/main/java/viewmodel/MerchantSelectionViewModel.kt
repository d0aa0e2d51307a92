/*
 * Store list view models share a selection state. load fills it from a search, and select saves
 * the chosen store on the flow's cart and then signals MerchantSaved.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import com.melretro.ui.merchant.MerchantFlow
import com.melretro.ui.merchant.MerchantRepository
import com.melretro.ui.merchant.MerchantSaved
import com.melretro.ui.merchant.SelectionState
import com.melretro.ui.merchant.models.Merchant
import com.melretro.data.dto.AddressDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Base of the store lists: loads stores, and saves the picked one on the cart (and as favourite), then ends the flow. */
abstract class MerchantSelectionViewModel(
    protected val repository: MerchantRepository,
    protected val flow: MerchantFlow,
) : BaseViewModel() {

    val state = MutableStateFlow(SelectionState())

    protected fun load(search: suspend () -> List<Merchant>) {
        // Resets to the default SelectionState before the search starts, so old stores and errors
        // disappear.
        state.value = SelectionState()
        viewModelScope.launch {
            // A search that throws is turned into the fixed error text instead of failing the
            // scope.
            state.value = runCatching { search() }
                .fold({ SelectionState(loading = false, merchants = it) }, { SelectionState(loading = false, error = "Stores could not be loaded") })
        }
    }

    fun token(): String? = flow.token

    /** A store was picked in the list: by default the screen hears of it (as the event). */
    open fun pick(merchant: Merchant) = sendEvent(merchant)

    fun select(merchant: Merchant, serviceType: String, address: AddressDto?, token: String? = token()) {
        // On success the returned cart id replaces flow.cartId for later saves. On failure only
        // saveError is set, and the loaded list is kept.
        viewModelScope.launch {
            runCatching { repository.save(flow.cartId, merchant.id, serviceType, address, token) }
                .onSuccess { flow.cartId = it; sendEvent(MerchantSaved) }
                .onFailure { state.value = state.value.copy(saveError = "The store could not be saved") }
        }
    }
}
