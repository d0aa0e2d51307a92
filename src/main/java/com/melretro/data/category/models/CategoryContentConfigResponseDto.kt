package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data field is required, so the whole response fails to parse if it is absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class CategoryContentConfigResponseDto(
    @Json(name = "data") val data: CategoriesDataDto
)
