/*
 * Holds the attributes of a cart response read from JSON. Price mode, currency, store, the two
 * item counts, totals and the thresholds list are required. Merchant selections, soft and hard
 * minimum thresholds (raw and formatted), payment amounts, a linked-account flag and the amendment
 * fields are optional.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter lets Moshi use CartResponseAttributesDtoJsonAdapter for this class. Each Json
 * name gives the key as spelled in JSON, which differs from the property for merchantSelections
 * and totals.
 */
@JsonClass(generateAdapter = true)
data class CartResponseAttributesDto(
    @Json(name = "merchantReference")
    val merchantReference: String?,
    @Json(name = "priceMode")
    val priceMode: String,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "store")
    val store: String,
    @Json(name = "merchantSelections")
    val merchantSelection: MerchantSelectionDto?,
    @Json(name = "totalQuantityOfItems")
    val totalQuantityOfItems: Int,
    @Json(name = "totalUniqueItems")
    val totalUniqueItems: Int,
    @Json(name = "softThreshold")
    val softThreshold: Int?,
    @Json(name = "softThresholdDelta")
    val softThresholdDelta: Int?,
    @Json(name = "formattedSoftThreshold")
    val formattedSoftThreshold: String?,
    @Json(name = "formattedSoftThresholdDelta")
    val formattedSoftThresholdDelta: String?,
    @Json(name = "hardMinimumThreshold")
    val hardMinimumThreshold: Int?,
    @Json(name = "hardMinimumThresholdDelta")
    val hardMinimumThresholdDelta: Int?,
    @Json(name = "formattedHardMinimumThreshold")
    val formattedHardMinimumThreshold: String?,
    @Json(name = "formattedHardMinimumThresholdDelta")
    val formattedHardMinimumThresholdDelta: String?,
    @Json(name = "totals")
    val cartTotals: CartTotalsDto,
    @Json(name = "eligiblePaymentAmounts")
    val eligiblePaymentAmounts: List<EligiblePaymentAmountDto>?,
    @Json(name = "isInstacartAccountLinked")
    val isInstacartAccountLinked: Boolean?,
    @Json(name = "thresholds")
    val thresholds: List<ThresholdsDto>,
    @Json(name = "amendmentOrderReference")
    val amendmentOrderReference: String?,
    @Json(name = "amendableOrder")
    val amendableOrder: AmendableOrderDto?
)
