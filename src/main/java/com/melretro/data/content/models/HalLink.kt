/*
 * Single link object whose href key is exposed as the link property.
 */
package com.melretro.data.content.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HalLink(
    @Json(name = "href") val link: String,
)
