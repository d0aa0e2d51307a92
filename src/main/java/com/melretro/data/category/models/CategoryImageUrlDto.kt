/*
 * Holds the scaleWidth and scaleHeight strings of a variant's uriTemplate; Moshi rejects JSON that
 * lacks either.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImageUrlDto(
    @Json(name = "scaleWidth") val scaleWidth: String,
    @Json(name = "scaleHeight") val scaleHeight: String,
)
