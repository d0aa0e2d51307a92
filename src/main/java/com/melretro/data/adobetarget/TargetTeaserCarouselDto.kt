/*
 * Teaser carousel with a required title and a required list of recommended products. Each product
 * in the list must carry an id.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetTeaserCarouselDto(
    @Json(name = "title") val title: String,
    @Json(name = "recommendedItems") val recommendedItems: List<TargetProductDto>,
)
