/*
 * Holds a required height, url and width, read from JSON keys of the same names.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rendition(
    @Json(name = "height") val height: Int,
    @Json(name = "url") val url: String,
    @Json(name = "width") val width: Int
)
