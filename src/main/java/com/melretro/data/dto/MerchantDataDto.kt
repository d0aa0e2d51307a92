/*
 * Holds an optional id, address and distance, with distance kept as a string rather than a number.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantDataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "address") val address: AddressDto?,
    @Json(name = "distance") val distance: String?
)
