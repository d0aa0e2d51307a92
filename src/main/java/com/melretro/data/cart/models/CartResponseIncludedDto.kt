/*
 * Holds the "type" string of a JSON object; the class is open so it can be subclassed.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class CartResponseIncludedDto(
        @Json(name = "type")
        val type: String
)
