/*
 * Moshi reads a JSON object's optional "symbol" into a nullable String.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currency(
    @Json(name = "symbol") val symbol: String?
)
