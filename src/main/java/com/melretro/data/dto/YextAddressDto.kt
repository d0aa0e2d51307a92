package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All address parts are nullable; missing keys leave fields null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class YextAddressDto(
    @Json(name = "line1")
    val line1: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "region")
    val region: String?,
    @Json(name = "postalCode")
    val postalCode: String?,
    @Json(name = "countryCode")
    val countryCode: String?,
)
