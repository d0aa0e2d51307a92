/*
 * Holds the list of categories read from the JSON key "categoryNodesStorage". The key is required.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesResponseAttributesDto(
    @Json(name = "categoryNodesStorage") val categories: List<CategoryDto>
)
