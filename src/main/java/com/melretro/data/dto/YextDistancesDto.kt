/*
 * Holds the distance for one id in miles and kilometres; every field may be null.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextDistancesDto(
    @Json(name = "id") val id: String?,
    @Json(name = "distanceMiles") val distanceMiles: Double?,
    @Json(name = "distanceKilometers") val distanceKilometers: Double?
)
