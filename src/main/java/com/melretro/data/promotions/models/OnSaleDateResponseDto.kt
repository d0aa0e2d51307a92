/*
 * Top-level response shape whose data object is required and non-null.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnSaleDateResponseDto(
    @Json(name = "data") val data: OnSaleDateResponseDataDto
)
