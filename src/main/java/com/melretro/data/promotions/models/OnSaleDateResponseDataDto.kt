/*
 * Wraps the list of promotions in a response; the list may be null or absent.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnSaleDateResponseDataDto(
    @Json(name = "promotions") val promotions: List<OnSaleDatePromotionDto>?
)
