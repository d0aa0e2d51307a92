/*
 * Carries an integer amount, its display text and a payment method key, and all three are
 * required.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligiblePaymentAmountDto(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "formattedAmount")
    val formattedAmount: String,
    @Json(name = "paymentMethodKey")
    val paymentMethodKey: String
)
