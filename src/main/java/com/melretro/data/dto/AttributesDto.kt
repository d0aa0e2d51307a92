package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Attributes Dto
 */
@JsonClass(generateAdapter = true)
data class AttributesDto(
    @Json(name = "distance")
    val distance: String?,
    @Json(name = "address")
    val address: AddressDto?
)
