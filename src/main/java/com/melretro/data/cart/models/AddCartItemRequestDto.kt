package com.melretro.data.cart.models

import moshi.Json
import moshi.JsonClass

/**
 * Wraps the item detail under the "data" key, which is required.
 */
@JsonClass(generateAdapter = true)
data class AddCartItemRequestDto(
    @Json(name = "data")
    val addCartItemRequestDetailDto: AddCartItemRequestDetailDto
)
