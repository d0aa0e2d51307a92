/*
 * Carries one price as parsed from JSON. amount, amountRelevant, amountRelevantDisplay,
 * currencyCode and currencySymbol are non-null, so PriceJsonAdapter requires them. The deposit,
 * fee, comparison, per-unit, was-price and extra-info fields may be null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "amount") val amount: Int,
    @Json(name = "amountRelevant") val amountRelevant: Int,
    @Json(name = "amountRelevantDisplay") val amountRelevantDisplay: String,
    @Json(name = "bottleDeposit") val bottleDeposit: Int?,
    @Json(name = "bottleDepositDisplay") val bottleDepositDisplay: String?,
    @Json(name = "bottleDepositType") val bottleDepositType: String?,
    @Json(name = "feeText") val feeText: String?,
    @Json(name = "comparison") val comparison: Int?,
    @Json(name = "comparisonDisplay") val comparisonDisplay: String?,
    @Json(name = "currencyCode") val currencyCode: String,
    @Json(name = "currencySymbol") val currencySymbol: String,
    @Json(name = "perUnit") val perUnit: Double?,
    @Json(name = "perUnitDisplay") val perUnitDisplay: String?,
    @Json(name = "wasPriceDisplay") val wasPriceDisplay: String?,
    @Json(name = "additionalInfo") val additionalInfo: String?
)
