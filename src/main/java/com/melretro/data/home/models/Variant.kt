/*
 * Pairs a numeric ratio with a list of Rendition objects; the JSON key "renditions" fills the
 * property rendition.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
    @Json(name = "ratio")
    val ratio: Double,
    @Json(name = "renditions")
    val rendition: List<Rendition>
)
