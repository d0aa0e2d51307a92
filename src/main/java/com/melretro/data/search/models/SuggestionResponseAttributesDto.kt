/*
 * Holds a suggestion response's attributes: completion strings and suggested product offers, both
 * mapped from JSON as non-null lists.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponseAttributesDto(
    @Json(name = "completion") val completions : List<String>,
    @Json(name = "catalogSearchSuggestionsProductOfferResults") val suggestionsProductOffers: List<SuggestionProductOfferDto>
)
