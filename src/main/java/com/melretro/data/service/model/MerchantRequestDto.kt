/*
 * Top-level request body whose single required value sits under the JSON key "data".
 */
package com.melretro.data.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantRequestDto(
    @Json(name = "data")
    val merchantRequestDetailDto: MerchantRequestDetailDto
)
