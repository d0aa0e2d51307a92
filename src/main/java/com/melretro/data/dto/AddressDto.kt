/*
 * Describes an address read from JSON in which every field is nullable, so an absent or null key
 * gives a null property. The property address takes its value from the JSON key address1.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AddressDto(
    @Json(name = "address1")
    public val address: String?,
    @Json(name = "city")
    public val city: String?,
    @Json(name = "zipCode")
    public val zipCode: String?,
    @Json(name = "countryIsoCode")
    public val countryIsoCode: String?,
    @Json(name = "regionIsoCode")
    public val regionIsoCode: String?,
    @Json(name = "latitude")
    public val latitude: Double?,
    @Json(name = "longitude")
    public val longitude: Double?
)
