package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Bought Products Dto
 */
@JsonClass(generateAdapter = true)
data class BoughtProductsDto(
    @Json(name = "data")
    val data: List<BoughtProductsDataDto>
)
