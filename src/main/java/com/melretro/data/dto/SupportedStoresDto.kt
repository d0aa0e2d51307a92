/*
 * Maps the required JSON string array "butterflyStores" onto merchantIds.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedStoresDto(
    @Json(name = "butterflyStores")
    val merchantIds: List<String>,
)
