/*
 * Merchant record: JSON "reference" maps to merchantId, "serviceType" to a string, and "address"
 * to a nested required AddressMawi.
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantMawi(
    @Json(name = "reference") val merchantId: String,
    @Json(name = "serviceType") val serviceType: String,
    @Json(name = "address") val addressMawi: AddressMawi
)
