/*
 * Holds a required service type and an optional address read from the merchantFilterAddress key,
 * parsed by Moshi's generated adapter.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.melretro.data.dto.AddressDto

@JsonClass(generateAdapter = true)
public data class MerchantSelectionDto(
    @Json(name = "serviceType") val serviceType: String,
    @Json(name = "merchantFilterAddress") val addressDto: AddressDto?
) {
}
