/*
 * Describes one promotion read from JSON: key, onSaleDateFrom and title are required strings,
 * while themes may be null or absent.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnSaleDatePromotionDto(
    @Json(name = "key") val key: String,
    @Json(name = "onSaleDateFrom") val onSaleDateFrom: String,
    @Json(name = "title") val title: String,
    @Json(name = "themes") val themes: List<OnSaleDatePromotionThemeDto>?
)
