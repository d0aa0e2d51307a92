/*
 * Pairs a required type string with required attributes, which the JSON carries under the key
 * "attributes".
 */
package com.melretro.data.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantRequestDetailDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "attributes")
    val merchantRequestAttributesDto: MerchantRequestAttributesDto
)
