package com.melretro.data.cart.models

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are nullable, so absent keys produce null rather than an error.
 */
@JsonClass(generateAdapter = true)
data class AmendableOrderDto(
    @Json(name = "orderReference")
    val orderReference: String?,
    @Json(name = "orderTimeslotStartMonthDayPairDisplay")
    val orderTimeslotStartMonthDayPairDisplay: String?
)
