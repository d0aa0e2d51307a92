/*
 * Holds one merchant record read from JSON: address and location text fields and a MerchantType,
 * all required, plus latitude and longitude, which may be absent or null.
 */
package com.melretro.data.merchant.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantDto(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "address") val address: String,
    @param:Json(name = "latitude") val latitude: Double?,
    @param:Json(name = "longitude") val longitude: Double?,
    @param:Json(name = "city") val city: String,
    @param:Json(name = "countryIsoCode") val countryIsoCode: String,
    @param:Json(name = "regionIsoCode") val regionIsoCode: String,
    @param:Json(name = "zipCode") val zipCode: String,
    @param:Json(name = "type") val type: MerchantType,
)
