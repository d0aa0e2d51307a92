/*
 * Describes one image variant with its ratio, size limits and URI template; every field is
 * non-null, so any missing key fails parsing.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImageVariantDto(
    @Json(name = "ratio") val ratio: Float,
    @Json(name = "maxHeight") val maxHeight: Int,
    @Json(name = "maxWidth") val maxWidth: Int,
    @Json(name = "uriTemplate") val uriTemplate: CategoryImageUrlDto,
)
