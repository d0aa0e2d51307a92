/*
 * Describes one service point's stock entry from JSON, keeping the traffic-light availability as a
 * raw string and allowing the address to be absent.
 */
package com.melretro.data.stockinfo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class StockDataDto(
    @Json(name = "servicePointReference") val servicePointReference: String?,
    @Json(name = "servicePointName") val servicePointName: String?,
    @Json(name = "availabilityTrafficLight") val availabilityTrafficLight: String?,
    @Json(name = "address") val address: Address?,
)
