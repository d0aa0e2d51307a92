/*
 * Wraps one search suggestion whose "attributes" object is required, so reading fails if it is
 * absent or null.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliverySearchSuggestionDto(
    @Json(name = "attributes")
    val deliverySearchSuggestionsAttributesDto: DeliverySearchSuggestionsAttributesDto,
)
