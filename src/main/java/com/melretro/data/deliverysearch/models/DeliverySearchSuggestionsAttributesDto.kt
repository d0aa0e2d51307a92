/*
 * Holds the list of address suggestions found under the JSON "addressSuggestions" key; the list is
 * declared non-null.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliverySearchSuggestionsAttributesDto(
    @Json(name = "addressSuggestions")
    val addressSuggestionsDto: List<AddressSuggestionDto>,
)
