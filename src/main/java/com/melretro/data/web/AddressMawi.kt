/*
 * Address record with five required non-null string fields; the Kotlin property address maps to
 * the JSON key "address1".
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressMawi(
    @Json(name = "address1") val address: String,
    @Json(name = "city") val city: String,
    @Json(name = "zipCode") val zipCode: String,
    @Json(name = "regionIsoCode") val regionIsoCode: String,
    @Json(name = "countryIsoCode") val countryIsoCode: String
)
