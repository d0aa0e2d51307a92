package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so any subset of keys, including an empty object, produces an instance.
 */
@JsonClass(generateAdapter = true)
data class AddCartItemRequestAttributesDto(
    @Json(name = "sku")
    val sku: String?,
    @Json(name = "quantity")
    val quantity: Int?,
    @Json(name = "merchantReference")
    val merchantReference: String?,
    @Json(name = "salesUnit")
    val salesUnit: SalesUnit?
)
