package com.melretro.data.home.models

import np.Json
import np.JsonClass

/**
 * Moshi is told to use the generated RenditionJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class Rendition(
    @Json(name = "height") val height: Int,
    @Json(name = "url") val url: String,
    @Json(name = "width") val width: Int
)
