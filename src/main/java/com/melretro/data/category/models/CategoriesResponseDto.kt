/*
 * Holds the category list parsed from the JSON response's "data" array.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CategoriesResponseDto(
    @Json(name = "data") val data: List<CategoryDto>,
)
