/*
 * Describes the attributes block of a cart request: four required strings, an optional merchant
 * reference and an optional address, each mapped to its own JSON key for Moshi.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.melretro.data.dto.AddressDto

@JsonClass(generateAdapter = true)
data class CartRequestAttributesDto(
    @Json(name = "merchantReference") val merchantReference : String?,
    @Json(name = "serviceType") val serviceType : String,
    @Json(name = "priceMode") val priceMode : String,
    @Json(name = "currency") val currency : String,
    @Json(name = "store") val store :  String,
    /** Optional address, serialized as "merchantFilterAddress". */
    @Json(name = "merchantFilterAddress") val addressDto:AddressDto?
)
