/*
 * Holds the concrete product attributes found in a cart response's included section, mapping the
 * JSON keys quantityMax and quantityMin onto maxQuantity and minQuantity.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartIncludedConcreteProductAttributes(
    @Json(name = "name") val name: String?,
    @Json(name = "quantityMax") val maxQuantity: Int?,
    @Json(name = "quantityMin") val minQuantity: Int?,
    @Json(name = "quantityInterval") val quantityInterval: Int?,
    @Json(name = "attributes") val attributes: ConcreteProductAttributes?,
)
