/*
 * Holds a cart response whose JSON "data" array becomes a list of cart detail entries.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponseDto(
    @Json(name = "data")
    val cartResponseDetailDto: List<CartResponseDetailDto>
)
