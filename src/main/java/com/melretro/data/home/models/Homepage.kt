/*
 * Holds a single required url string read from the JSON key "url".
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Homepage(
        @Json(name = "url") val url: String
)
