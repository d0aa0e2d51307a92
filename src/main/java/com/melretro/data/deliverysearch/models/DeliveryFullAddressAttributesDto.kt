/*
 * Carries the attributes of one full delivery address, all as nullable strings including latitude
 * and longitude, so coordinates stay as text and a missing or null key gives null rather than a
 * parse failure.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryFullAddressAttributesDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "addressLine1")
    val addressLine1: String?,
    @Json(name = "addressLine2")
    val addressLine2: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "state")
    val state: String?,
    @Json(name = "zipCode")
    val zipCode: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "latitude")
    val latitude: String?,
    @Json(name = "longitude")
    val longitude: String?,
)
