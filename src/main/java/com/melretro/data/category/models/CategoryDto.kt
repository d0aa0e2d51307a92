/*
 * Describes one parsed category; its children hold the same type, so categories form a tree of any
 * depth.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "key") val categoryKey: String,
    @Json(name = "order") val order: Int?,
    @Json(name = "name") val name: String,
    @Json(name = "children") val children: List<CategoryDto>,
)
