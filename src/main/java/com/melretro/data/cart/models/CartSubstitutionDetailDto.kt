/*
 * Wraps the substitution attributes with a JSON "type" string, which defaults to
 * "item-substitutions" when the caller or the JSON leaves it out.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSubstitutionDetailDto(
        @Json(name = "type")
        val type: String = "item-substitutions",
        @Json(name = "attributes")
        val cartSubstitutesAttributesDto: CartSubstitutionAttributesDto
)
