/*
 * Address autocomplete for delivery. Each typed query starts a suggestion request, and a chosen
 * suggestion is read in full and sent back as a ResultAddressFormPayload event. Only the latest
 * query's request can update the list, because every new query cancels the job before it. Result
 * and getResult here behave like those in the delivery address file.
 */
package com.melretro.ui.merchant.delivery.searchsuggestions

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import com.melretro.data.deliverysearch.models.AddressSuggestionDto
import com.melretro.ui.merchant.MerchantRepository
import com.melretro.ui.merchant.delivery.address.ResultAddressFormPayload
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

sealed class SearchSuggestionEvent {
    /**
     * The length is passed separately from the text, and it alone decides whether a search runs.
     */
    data class Query(val searchType: String, val length: Int) : SearchSuggestionEvent()
    data class AddressResult(val payload: ResultAddressPayload) : SearchSuggestionEvent()
}

/** A chosen address suggestion (under "requestSearchAddress", key "result"). */
@Parcelize
data class ResultAddressPayload(val id: String, val text: String) : Parcelable

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    object Missing : Result<Nothing>()
}

fun <T : Parcelable> Bundle.getResult(cls: Class<T>): Result<T> =
    BundleCompat.getParcelable(this, "result", cls)?.let { Result.Success(it) } ?: Result.Missing

data class SuggestionState(val query: String = "", val suggestions: List<AddressSuggestionDto> = emptyList(), val error: String? = null)

/** Address suggestions for a query of 3 or more letters; a chosen one is read in full and returned as the form's answer. */
@HiltViewModel
class DeliveryAddressSearchSuggestionViewModel @Inject constructor(private val repository: MerchantRepository) : viewmodel.BaseViewModel() {

    val state = MutableStateFlow(SuggestionState())
    /**
     * The running suggestion request, which the next query cancels.
     */
    private var search: Job? = null

    fun onEvent(event: SearchSuggestionEvent) {
        when (event) {
            is SearchSuggestionEvent.Query -> {
                // The query is stored and the old error cleared even when no search follows.
                state.value = state.value.copy(query = event.searchType, error = null)
                search?.cancel()
                // Fewer than three characters clears the list instead of searching, so a length of
                // 2 shows no suggestions.
                if (event.length < 3) {
                    state.value = state.value.copy(suggestions = emptyList())
                    return
                }
                search = viewModelScope.launch {
                    // Cancellation is rethrown, so a job cancelled by a newer query never writes
                    // "No suggestions". The state is copied after the request returns, which keeps
                    // the query stored by later events.
                    state.value = runCatching { repository.suggestions(event.searchType) }
                        .fold({ state.value.copy(suggestions = it) }, { if (it is CancellationException) throw it; state.value.copy(error = "No suggestions") })
                }
            }
            is SearchSuggestionEvent.AddressResult -> viewModelScope.launch {
                // A failed lookup only sets an error, and no event is sent.
                runCatching { repository.fullAddress(event.payload.id) }.onSuccess { a ->
                    val details = listOfNotNull(a.addressLine1, a.addressLine2, a.city, "${a.state} ${a.zipCode}").filter { it.isNotBlank() }.joinToString(", ")
                    sendEvent(ResultAddressFormPayload(a.addressLine1.orEmpty(), "", "", "", details, a.latitude?.toDoubleOrNull(), a.longitude?.toDoubleOrNull()))
                }.onFailure { state.value = state.value.copy(error = "The address could not be loaded") }
            }
        }
    }
}
