/*
 * Holds an order reference and a display string for its timeslot start; either one may be null or
 * absent in the JSON.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmendableOrderDto(
    @Json(name = "orderReference")
    val orderReference: String?,
    @Json(name = "orderTimeslotStartMonthDayPairDisplay")
    val orderTimeslotStartMonthDayPairDisplay: String?
)
