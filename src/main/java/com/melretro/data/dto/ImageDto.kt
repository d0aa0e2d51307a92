package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Image Dto
 */
@JsonClass(generateAdapter = true)
data class ImageDto(
    @Json(name = "externalUrlLarge")
    val externalUrlLarge: String,
    @Json(name = "assetType")
    val assetType: String,
    @Json(name = "maxWidth")
    val maxWidth: Int,
    @Json(name = "maxHeight")
    val maxHeight: Int,
    @Json(name = "sortOrder")
    val sortOrder: Int
)
