/*
 * Wraps the item attributes with a type tag; when type is absent from the JSON, it defaults to
 * "items".
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCartItemRequestDetailDto(
    @Json(name = "type")
    val type: String = "items",
    @Json(name = "attributes")
    val addCartItemRequestAttributesDto: AddCartItemRequestAttributesDto
)
