/*
 * Holds default merchant settings. The merchant id, service type and list of service types may be
 * null or absent, but useNewSearch is required.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultMerchantAttributes(
    @Json(name = "defaultMerchant") val merchantId: String?,
    @Json(name = "defaultServiceType") val defaultServiceType: String?,
    @Json(name = "availableServiceTypes") val availableServiceTypes: List<String>?,
    @Json(name = "useNewSearch") val useNewSearch: Boolean
)
