/*
 * Holds one cart item's attributes from the included section. Quantity, amount and parWeight
 * arrive as strings and the quantity limits as Ints, alongside nested calculation, sales unit and
 * packaging unit objects.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * sku, quantity, groupKey and randomWeightType are the only non-null properties. Under Moshi's
 * generated adapter, a missing or null value for any of them fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CartIncludedItemAttributes(
    @Json(name = "sku") val sku: String,
    @Json(name = "quantity") val quantity: String,
    @Json(name = "groupKey") val groupKey: String,
    @Json(name = "amount") val amount: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "quantityMax") val quantityMax: Int?,
    @Json(name = "quantityMin") val minQuantity: Int?,
    @Json(name = "quantityInterval") val quantityInterval: Int?,
    @Json(name = "calculations") val priceInformation: CartItemCalculations?,
    @Json(name = "salesUnit") val salesUnit: CartItemSalesUnit?,
    @Json(name = "priceUnit") val priceUnit: String?,
    @Json(name = "randomWeightType") val randomWeightType: Int,
    @Json(name = "urlSlugText") val urlSlugText: String?,
    @Json(name = "isReplaceable") val isReplaceable: Boolean?,
    @Json(name = "unitContent") val unitContent: Int?,
    @Json(name = "parWeight") val parWeight: String?,
    @Json(name = "packagingUnit") val packagingUnit: PackagingUnit?,
    @Json(name = "cartNote") val cartNote: String?
)
