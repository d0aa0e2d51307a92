/*
 * Describes one suggested-product image read from JSON: two optional URLs, required size and ratio
 * numbers, and optional type and order strings.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedProductImageDto(
    @Json(name = "externalUrlLarge") val externalUrlLarge: String?,
    @Json(name = "externalUrlSmall") val externalUrlSmall: String?,
    @Json(name = "maxWidth") val maxWidth: Int,
    @Json(name = "maxHeight") val maxHeight: Int,
    @Json(name = "ratio") val ratio: Float,
    @Json(name = "assetType") val assetType: String?,
    @Json(name = "sortOrder") val sortOrder: String?,
)
