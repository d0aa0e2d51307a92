package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartItemCalculations(
    // price for a single item
    @Json(name = "unitPrice")
    val unitPrice: Int?,
    // formatted price per unit
    @Json(name = "formattedPerUnit")
    val formattedPerUnit: String?,
    // formatted total price of the item
    @Json(name = "formattedSumPrice")
    val formattedSumPrice: String?,
    // total formatted amount of bottle deposit for the quantity of this item
    @Json(name = "formattedSumBottleDepositPriceAggregation")
    val formattedBottleDeposit: String?,
    // total amount of bottle deposit for the quantity of this item
    @Json(name = "sumBottleDepositPriceAggregation")
    val bottleDeposit: Int?,
    // formatted price for a single item
    @Json(name = "formattedUnitPrice")
    val formattedUnitPrice: String?,
)
