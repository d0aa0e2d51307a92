/*
 * Wraps a cart's required attributes object together with its required string id.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponseDetailDto(
    @Json(name = "attributes")
    val cartResponseAttributesDto: CartResponseAttributesDto,
    @Json(name = "id")
    val id: String
)
