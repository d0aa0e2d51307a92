/*
 * Stores one day's open intervals, which default to empty, and a nullable closed flag.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextDayOfWeekDto(
    @Json(name = "openIntervals") val openIntervals: List<YextOpenIntervalsDto> = emptyList(),
    @Json(name = "isClosed") val isClosed: Boolean?
)
