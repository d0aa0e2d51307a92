/*
 * Holds nine nullable price fields: six formatted strings, a Currency, an Int bottleDeposit and
 * the wasPriceDisplay string. Because each is nullable, a key that is absent or null decodes to
 * null instead of failing.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPriceDto(
    @Json(name = "formattedPrice")
    val formattedPrice: String?,
    @Json(name = "formattedPerUnit")
    val formattedPerUnit: String?,
    @Json(name = "formattedDisplayPrice")
    val formattedDisplayPrice: String?,
    @Json(name = "formattedBottleDeposit")
    val formattedBottleDeposit: String?,
    @Json(name = "formattedComparisonPrice")
    val formattedComparisonPrice: String?,
    @Json(name = "formattedDisplayParWeight")
    val formattedDisplayParWeight: String?,
    @Json(name = "currency")
    val currency: Currency?,
    @Json(name = "bottleDeposit")
    val bottleDeposit: Int?,
    @Json(name = "wasPriceDisplay")
    val wasPriceDisplay: String?,
)
