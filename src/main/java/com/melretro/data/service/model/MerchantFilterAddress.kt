/*
 * Holds an optional street line and zip code; either may be null or absent in JSON.
 */
package com.melretro.data.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantFilterAddress(
    @Json(name = "address1")
    val address: String?,
    @Json(name = "zipCode")
    val zipCode: String?
)
