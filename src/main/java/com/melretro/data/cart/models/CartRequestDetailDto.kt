/*
 * Pairs a type string with a required attributes block, forming the request's data element.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartRequestDetailDto(
    @Json(name = "type") val type:String,
    @Json(name = "attributes") val cartRequestAttributesDto:CartRequestAttributesDto
)
