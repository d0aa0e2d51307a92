/*
 * Holds the list found under the JSON key "data". Because the type is non-null, its adapter
 * rejects a missing or null value.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeliverySearchSuggestionsDto(
    @Json(name = "data")
    public val deliverySearchSuggestionsDto: List<DeliverySearchSuggestionDto>
)
