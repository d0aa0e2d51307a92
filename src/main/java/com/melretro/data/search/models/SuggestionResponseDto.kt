/*
 * Wraps a single required Data value read from the data key.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponseDto(
    @Json(name = "data") val data: Data,
)
