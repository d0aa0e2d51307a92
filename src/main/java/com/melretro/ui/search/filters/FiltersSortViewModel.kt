/*
 * Backs the search filters dialog. It shows the stored facets, sorts and picks for one searchId
 * and writes picks back to the shared store. Dismissing applies the picks, which reruns the
 * matching search.
 */
package com.melretro.ui.search.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melretro.ui.search.SearchFilterStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

sealed interface FiltersSortEvent {
    data class Pick(val parameter: String, val value: String) : FiltersSortEvent
    data object Dismissed : FiltersSortEvent
}

@HiltViewModel
class FiltersSortViewModel @Inject constructor(
    private val store: SearchFilterStore,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val searchId: String = handle["searchId"] ?: ""

    /**
     * Starts from the store's current entry and follows every later change eagerly; empty filters
     * are shown while the entry is absent.
     */
    val state: StateFlow<SearchFilterStore.Filters> = store.all.map { it[searchId] ?: SearchFilterStore.Filters() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, store.all.value[searchId] ?: SearchFilterStore.Filters())

    fun onEvent(event: FiltersSortEvent) {
        when (event) {
            is FiltersSortEvent.Pick -> store.select(searchId, event.parameter, event.value)
            FiltersSortEvent.Dismissed -> store.apply(searchId)
        }
    }
}
