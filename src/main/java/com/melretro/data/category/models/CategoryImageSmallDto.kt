package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * renditions is required; an empty array is accepted.
 */
@JsonClass(generateAdapter = true)
internal data class CategoryImageSmallDto(
    @Json(name = "renditions") val renditions: List<CategoryImageUrlDto>
)
