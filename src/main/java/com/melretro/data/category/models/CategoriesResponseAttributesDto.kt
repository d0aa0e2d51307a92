package com.melretro.data.category.models

import np.Json
import np.JsonClass

/**
 * "categoryNodesStorage" must be present and non-null; an empty list is accepted.
 */
@JsonClass(generateAdapter = true)
data class CategoriesResponseAttributesDto(
    @Json(name = "categoryNodesStorage") val categories: List<CategoryDto>
)
