/*
 * Carries the list of per-item substitution entries found under the JSON key "cartItems".
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSubstitutionAttributesDto(
        @Json(name = "cartItems")
        val items: List<CartSubstitutionItemDto>,
)
