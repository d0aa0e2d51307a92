/*
 * Wraps a Data object read from the JSON key "data".
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeResponseDto (
    @Json(name = "data") val data: Data
        )
