/*
 * Moshi model of one cart attribute entry: sku, quantity and groupKey are required strings, while
 * amount may be absent or null.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponseIncludedAttributeDto(
    @Json(name = "sku")
    val sku: String,
    @Json(name = "quantity")
    val quantity: String,
    @Json(name = "groupKey")
    val groupKey: String,
    @Json(name = "amount")
    val amount: String?
)
