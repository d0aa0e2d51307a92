package com.melretro.data.search.models

import moshi.Json
import moshi.JsonClass

/**
 * The single "data" field is required; Data is parsed by its own adapter.
 */
@JsonClass(generateAdapter = true)
data class SuggestionResponseDto(
    @Json(name = "data") val data: Data,
)
