/*
 * Holds a location read from JSON by its Moshi adapter, with every field nullable so that any key
 * may be missing or null without failing the parse.
 */
package com.melretro.data.stockinfo.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class Address(
    @Json(name = "countryName") val countryName: String?,
    @Json(name = "address1") val address1: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "zipCode") val zipCode: String?,
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "countryIsoCode") val countryIsoCode: String?,
    @Json(name = "regionIsoCode") val regionIsoCode: String?,
)
