/*
 * Reads a JSON object's "amount" into a nullable Float through Moshi.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesUnit(
    @Json(name = "amount") val amount: Float?
)
