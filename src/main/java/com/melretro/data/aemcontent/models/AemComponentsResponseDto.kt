/*
 * Wraps a response whose one required JSON key, "data", holds a Data value.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AemComponentsResponseDto(
    @Json(name = "data") val data: Data
)
