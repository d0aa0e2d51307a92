/*
 * A shipping address in which every field is a nullable String, so any key may be absent or null
 * in the JSON without failing.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddressDto(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "address1") val address1: String?,
    @Json(name = "address2") val address2: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "zipCode") val zipCode: String?,
    @Json(name = "regionIsoCode") val regionIsoCode: String?,
)
