/*
 * Holds the CategoryDtoV2 list found under the required JSON key "data".
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesResponseDtoV2(
    @Json(name = "data") val data: List<CategoryDtoV2>
)
