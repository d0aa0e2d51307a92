package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required; an empty renditions array is still accepted.
 */
@JsonClass(generateAdapter = true)
data class TeaserImagePropertyDto(
    @Json(name = "ratio") val ratio: Double,
    @Json(name = "renditions") val renditions: List<RenditionsDto>,
)
