/*
 * Pairs the nullable strings read from JSON keys start and end.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextOpenIntervalsDto(
    @Json(name = "start") val start: String?,
    @Json(name = "end") val end: String?
)
