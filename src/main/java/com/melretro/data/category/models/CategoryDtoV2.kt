/*
 * One node of a category tree: a required key and name, a nullable order, and a required list of
 * child nodes of the same type.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDtoV2(
    @Json(name = "key") val categoryKey: String,
    @Json(name = "order") val order: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "children") val children: List<CategoryDtoV2>
)
