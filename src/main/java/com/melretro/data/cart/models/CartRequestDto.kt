/*
 * Top-level cart request body, holding one required detail object under the JSON key data.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartRequestDto(
    @Json(name = "data") val cartRequestDetailDto: CartRequestDetailDto
)
