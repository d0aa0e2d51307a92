/*
 * Runs product search. Typing fetches suggestions, and submitting fetches results with the filters
 * picked for this search; the filters dialog can rerun the search through the shared
 * SearchFilterStore. A generation counter, bumped on each search, lets late answers from older
 * searches and suggestions be dropped. Filters are kept per searchId, a random ID made for each
 * view model, so each search screen has its own set.
 */
package com.melretro.ui.search

import com.melretro.data.api.ApiException
import com.melretro.data.catalog.CatalogRepository
import com.melretro.data.search.productsearch.models.Facet
import com.melretro.data.search.productsearch.models.Sort
import com.melretro.ui.productlisting.ProductItem
import com.melretro.ui.productlisting.toItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import viewmodel.StateViewModel

/**
 * Initialize clears this search's filters; ScreenCreated and ScreenShown are accepted and do
 * nothing.
 */
sealed interface SearchEvent {
    data object Initialize : SearchEvent
    data object ScreenCreated : SearchEvent
    data object ScreenShown : SearchEvent
    data class QueryChanged(val query: String) : SearchEvent
    data class Submit(val query: String) : SearchEvent
    data class ProductClicked(val product: ProductItem) : SearchEvent
    data object FiltersClicked : SearchEvent
}

/** One-off effects for the screen. */
sealed interface SearchEffect {
    data class OpenProduct(val product: ProductItem) : SearchEffect
    data class OpenRedirect(val url: String) : SearchEffect
    data class OpenFilters(val searchId: String) : SearchEffect
}

/**
 * Non-empty suggestions take the place of results on screen; submitted is null until the first
 * search.
 */
data class SearchState(
    val query: String = "",
    val suggestions: List<String> = emptyList(),
    val submitted: String? = null,
    val loading: Boolean = false,
    val results: List<ProductItem> = emptyList(),
    val total: Int = 0,
    val hasFilters: Boolean = false,
    val error: String? = null
)

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: CatalogRepository,
    private val filters: SearchFilterStore
) : StateViewModel<SearchState>(SearchState()) {

    /**
     * Random for each view model instance; it keys this screen's filters in the shared store and
     * is passed to the filters dialog.
     */
    val searchId: String = UUID.randomUUID().toString()
    private var suggestJob: Job? = null

    /**
     * Generation of the latest search. search increments it, and work started for an older
     * generation discards its result.
     */
    @Volatile
    private var searches = 0

    init {
        // When the filters dialog applies changes for this searchId, the last submitted query
        // reruns with the newly selected filters; before any submit nothing happens.
        viewModelScope.launch { filters.applied.filter { it == searchId }.collect { state.value.submitted?.let(::search) } }
    }

    fun mainViewEventHandler(event: SearchEvent) {
        when (event) {
            SearchEvent.Initialize -> filters.clear(searchId)
            SearchEvent.ScreenCreated, SearchEvent.ScreenShown -> Unit
            is SearchEvent.QueryChanged -> suggest(event.query)
            is SearchEvent.Submit -> if (event.query.isNotBlank()) {
                // A new query starts without filters, so clear runs before search reads the
                // selected values.
                filters.clear(searchId)
                search(event.query.trim())
            }
            is SearchEvent.ProductClicked -> sendEvent(SearchEffect.OpenProduct(event.product))
            SearchEvent.FiltersClicked -> sendEvent(SearchEffect.OpenFilters(searchId))
        }
    }

    /**
     * Each keystroke stores the text and cancels the previous suggestion request; blank text just
     * empties the suggestions.
     */
    private fun suggest(query: String) {
        setState { it.copy(query = query) }
        suggestJob?.cancel()
        if (query.isBlank()) {
            setState { it.copy(suggestions = emptyList()) }
            return
        }
        val generation = searches
        suggestJob = work {
            // A failed suggestion request yields an empty list rather than an error.
            val completions = runCatching { repository.suggestions(query).data.completions.orEmpty() }.getOrDefault(emptyList())
            // Kept only if the text has not changed and no search has started since. For example,
            // after typing "te" and then submitting "tea", the late answer for "te" is ignored.
            setState { if (it.query == query && searches == generation) it.copy(suggestions = completions) else it }
        }
    }

    private fun search(query: String) {
        // Bumped before the request, so any older search or suggestion sees a different number and
        // backs off.
        val generation = ++searches
        suggestJob?.cancel()
        setState { it.copy(query = query, submitted = query, suggestions = emptyList(), loading = true, error = null) }
        work {
            try {
                val response = repository.search(query, filters.selected(searchId))
                // A newer search has started, so this answer is dropped without touching the
                // state.
                if (searches != generation) return@work
                val redirect = response.meta.keywordRedirect
                // A keyword redirect replaces the results: loading stops, the screen is asked to
                // open the URL, and the facets are left unpublished.
                if (redirect != null && redirect.isRedirect) {
                    setState { it.copy(loading = false) }
                    sendEvent(SearchEffect.OpenRedirect(redirect.url))
                    return@work
                }
                // Stores this response's facets and sorts for the filters dialog, keeping the
                // values already picked.
                filters.publish(searchId, response.meta.facets, response.meta.sort)
                setState {
                    it.copy(loading = false, results = response.data.map { p -> p.toItem() },
                        total = response.meta.pagination.totalCount, hasFilters = response.meta.facets.isNotEmpty())
                }
            } catch (e: ApiException) {
                // Errors are applied only for the current generation, so a failed old search
                // cannot overwrite newer results.
                setState { if (searches == generation) it.copy(loading = false, results = emptyList(), error = e.message) else it }
            } catch (e: java.io.IOException) {
                setState { if (searches == generation) it.copy(loading = false, results = emptyList(), error = "No connection") else it }
            }
        }
    }
}

/** The facets and sorts of each search and the values picked in the filters dialog, shared by both screens. */
@javax.inject.Singleton
class SearchFilterStore @Inject constructor() {

    /**
     * selected maps a facet parameter to one value, so each parameter holds at most one pick.
     */
    data class Filters(val facets: List<Facet> = emptyList(), val sorts: List<Sort> = emptyList(), val selected: Map<String, String> = emptyMap())

    /**
     * Filters of every search, keyed by searchId. Entries are never removed here, only reset by
     * clear.
     */
    val all = kotlinx.coroutines.flow.MutableStateFlow<Map<String, Filters>>(emptyMap())
    /**
     * Carries the searchId of a search whose filters were applied. tryEmit never suspends, and an
     * emission with no collector reaches no one.
     */
    val applied = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 8)

    fun selected(searchId: String): Map<String, String> = all.value[searchId]?.selected.orEmpty()

    fun clear(searchId: String) = all.update(searchId) { Filters() }

    fun publish(searchId: String, facets: List<Facet>, sorts: List<Sort>) = all.update(searchId) { it.copy(facets = facets, sorts = sorts) }

    /** Picks [value] for [parameter]; picking the picked value again drops it. */
    fun select(searchId: String, parameter: String, value: String) = all.update(searchId) {
        // For example, picking "brand" = "A" twice leaves no brand, while picking "B" after "A"
        // replaces it.
        it.copy(selected = if (it.selected[parameter] == value) it.selected - parameter else it.selected + (parameter to value))
    }

    fun apply(searchId: String) {
        applied.tryEmit(searchId)
    }

    private fun kotlinx.coroutines.flow.MutableStateFlow<Map<String, Filters>>.update(searchId: String, change: (Filters) -> Filters) {
        // The read, change and write happen under one lock on the flow, so concurrent updates
        // through this helper do not lose each other's changes.
        synchronized(this) { value = value + (searchId to change(value[searchId] ?: Filters())) }
    }
}
