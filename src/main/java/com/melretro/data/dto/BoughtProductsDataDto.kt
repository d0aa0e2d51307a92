package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Bought Products Data Dto
 */
@JsonClass(generateAdapter = true)
data class BoughtProductsDataDto(
    @Json(name = "sku")
    val sku: String
)
