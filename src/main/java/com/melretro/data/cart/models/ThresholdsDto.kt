/*
 * Describes an amount threshold identified by key: current, deficit and target amounts, each as a
 * number plus a preformatted string, and a reached flag. All eight fields are non-null, so its
 * adapter requires every key.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThresholdsDto(
    @Json(name = "key") val key: String,
    @Json(name = "currentAmount") val currentAmount: Float,
    @Json(name = "currentAmountFormatted") val currentAmountFormatted: String,
    @Json(name = "deficitAmountTillTarget") val deficitAmountTillTarget: Float,
    @Json(name = "deficitAmountTillTargetFormatted") val deficitAmountTillTargetFormatted: String,
    @Json(name = "targetAmount") val targetAmount: Float,
    @Json(name = "targetAmountFormatted") val targetAmountFormatted: String,
    @Json(name = "isReached") val isReached: Boolean,
)
