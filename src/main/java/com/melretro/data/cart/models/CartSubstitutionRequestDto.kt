/*
 * Envelope that places a single substitution detail object under the JSON key "data".
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSubstitutionRequestDto(
        @Json(name = "data")
        val cartSubstitutionDetailDto: CartSubstitutionDetailDto
)
