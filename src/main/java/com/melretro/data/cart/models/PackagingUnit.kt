/*
 * Carries three optional amount strings from JSON; any of them may be absent or null.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingUnit(
    @Json(name = "defaultAmount") val defaultAmount: String?,
    @Json(name = "amountInterval") val amountInterval: String?,
    @Json(name = "amountMin") val amountMin: String?,
)
