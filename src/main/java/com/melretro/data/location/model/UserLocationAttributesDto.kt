/*
 * Holds one user location's address and position as read from JSON, with every field required and
 * non-null.
 */
package com.melretro.data.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up the adapter class named UserLocationAttributesDtoJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class UserLocationAttributesDto(
    @Json(name = "streetNumber") val streetNumber: String,
    @Json(name = "streetName") val streetName: String,
    @Json(name = "city") val city: String,
    @Json(name = "province") val province: String,
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "distance") val distance: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
)
