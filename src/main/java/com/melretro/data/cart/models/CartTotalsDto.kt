/*
 * Holds one required string, the JSON "formattedSubtotal", as the cart's subtotal.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartTotalsDto(
        @Json(name = "formattedSubtotal")
        val formattedSubtotal: String,
)
