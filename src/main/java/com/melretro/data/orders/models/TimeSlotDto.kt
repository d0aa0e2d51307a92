/*
 * Holds a time slot's two optional display strings, mapped from the JSON keys timeIntervalDisplay
 * and dateDisplay.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotDto (
    @Json(name = "timeIntervalDisplay") val timeIntervalDisplay: String?,
    @Json(name = "dateDisplay") val dateDisplay: String?
        )
