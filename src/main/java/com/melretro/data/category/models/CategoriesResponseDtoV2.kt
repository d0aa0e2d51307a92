package com.melretro.data.category.models

import np.Json
import np.JsonClass

/**
 * "data" is a required list; an empty array yields an empty list.
 */
@JsonClass(generateAdapter = true)
data class CategoriesResponseDtoV2(
    @Json(name = "data") val data: List<CategoryDtoV2>
)
