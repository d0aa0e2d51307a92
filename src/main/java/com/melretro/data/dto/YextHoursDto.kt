/*
 * Opening hours of a location keyed by weekday, mapped to the JSON keys monday through sunday.
 * Every day is nullable and has no default, so an absent day stays null.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextHoursDto(
    @Json(name = "monday")   val monday   : YextDayOfWeekDto?,
    @Json(name = "tuesday")  val tuesday  : YextDayOfWeekDto?,
    @Json(name = "wednesday")val wednesday: YextDayOfWeekDto?,
    @Json(name = "thursday") val thursday : YextDayOfWeekDto?,
    @Json(name = "friday")   val friday   : YextDayOfWeekDto?,
    @Json(name = "saturday") val saturday : YextDayOfWeekDto?,
    @Json(name = "sunday")   val sunday   : YextDayOfWeekDto?
)
