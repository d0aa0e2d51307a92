/*
 * The top-level add-cart-item body, which carries the detail object under the required "data" key.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCartItemRequestDto(
    @Json(name = "data")
    val addCartItemRequestDetailDto: AddCartItemRequestDetailDto
)
