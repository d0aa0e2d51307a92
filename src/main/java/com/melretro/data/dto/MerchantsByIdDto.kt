/*
 * Wraps the nullable "data" list of MerchantByIdDto items in JSON.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantsByIdDto(
    @Json(name = "data")
    val data: List<MerchantByIdDto>?,
)
