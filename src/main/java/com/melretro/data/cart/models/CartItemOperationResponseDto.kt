/*
 * Response of a cart item operation: the required cart detail under data plus an optional list of
 * included resources.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemOperationResponseDto(
    @Json(name = "data")
    val cartResponseDetailDto: CartResponseDetailDto,
    @Json(name = "included")
    val cartResponseIncludedDto: List<CartResponseIncludedDto>?,
)
