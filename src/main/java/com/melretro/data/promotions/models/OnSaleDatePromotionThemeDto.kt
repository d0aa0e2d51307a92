/*
 * Holds one promotion theme; only key is required, while title and urlSlugText may be null or
 * missing.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnSaleDatePromotionThemeDto(
    @Json(name = "key") val key: String,
    @Json(name = "title") val title: String?,
    @Json(name = "urlSlugText") val urlSlugText: String?
)
