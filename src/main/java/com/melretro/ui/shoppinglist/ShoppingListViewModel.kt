/*
 * Holds the shopping list state and keeps it in step with the favourites table. Every change goes
 * through the DAO inside work and is followed by reload, which replaces the entries with a fresh
 * getAll. The screen therefore shows what the table holds, not a local edit. Typed text lives only
 * in the state until Add turns it into a new row.
 */
package com.melretro.ui.shoppinglist

import com.melretro.data.favorites.FavoriteProduct
import com.melretro.data.favorites.FavoritesDb
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import shoppinglistscreen.ShoppingListState
import viewmodel.StateViewModel

sealed interface ShoppingListEvent {
    data class InputChanged(val text: String) : ShoppingListEvent
    data object Add : ShoppingListEvent
    data class ToggleDone(val entry: FavoriteProduct) : ShoppingListEvent
    data class Remove(val entry: FavoriteProduct) : ShoppingListEvent
}

/** The shopping list: the rows of the device's favourites table, each with its done mark and quantity. */
@HiltViewModel
class ShoppingListViewModel @Inject constructor(private val db: FavoritesDb) : StateViewModel<ShoppingListState>(ShoppingListState()) {

    init {
        // Loads the table once at creation so the list fills without any event.
        work { reload() }
    }

    fun onEvent(event: Any) {
        val dao = db.favoritesDao()
        when (event) {
            is ShoppingListEvent.InputChanged -> setState { it.copy(input = event.text) }
            ShoppingListEvent.Add -> {
                // Input such as "  milk " is stored as "milk"; input made only of spaces returns
                // early, adds nothing and leaves the field as it was.
                val name = state.value.input.trim()
                if (name.isEmpty()) return
                // The field is cleared before the insert is queued, so a second tap on Add finds
                // empty input and adds no duplicate.
                setState { it.copy(input = "") }
                work { dao.insert(entry(name)); reload() }
            }
            is ShoppingListEvent.ToggleDone ->
                work { dao.update(event.entry.copy(shoppingListMarkedDone = !event.entry.shoppingListMarkedDone)); reload() }
            is ShoppingListEvent.Remove -> work { dao.delete(event.entry); reload() }
        }
    }

    /**
     * Replaces the entire entries list with the table's current rows and keeps the input text as
     * it is.
     */
    private fun reload() = setState { it.copy(entries = db.favoritesDao().getAll()) }

    /** An entry typed by the user: a name without a product behind it. */
    private fun entry(name: String) = FavoriteProduct(
        sku = "", name = name, brandName = "", imageUrl = null, onSale = null, displayPrice = "", productPrice = 0.0,
        depositPrice = 0, displayUnit = "", depositLabelLong = null, depositLabel = null, wasPriceDisplay = null,
        comparisonPriceDisplay = null, randomWeightType = null, sellingSize = null, displayParWeight = null,
        productAvailabilityStatus = "shopping_list_available_product", shoppingListMarkedDone = false, quantity = 1,
        energyClassImage = null, energyClass = null, energyClassContentDescription = null, additionalInfo = null
    )
}
