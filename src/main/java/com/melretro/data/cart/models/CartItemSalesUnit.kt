/*
 * Moshi's generated adapter reads a JSON object's optional "id" into id.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemSalesUnit(
    @Json(name = "id") val id: Int?
)
