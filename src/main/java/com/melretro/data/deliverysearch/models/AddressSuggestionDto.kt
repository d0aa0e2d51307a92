/*
 * Holds one address suggestion as read from JSON, with every field nullable so that absent or null
 * keys still produce an instance.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressSuggestionDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "highlight")
    val highlight: String?,
    @Json(name = "description")
    val description: String?,
)
