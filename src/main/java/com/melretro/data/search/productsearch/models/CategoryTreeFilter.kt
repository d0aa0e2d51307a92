/*
 * Category filter tree node whose children list holds nodes of the same type, so one value carries
 * a whole subtree; all fields are non-null.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryTreeFilter(
    @Json(name = "name") val name: String,
    @Json(name = "docCount") val docCount: Int,
    @Json(name = "categoryKey") val categoryKey: String,
    @Json(name = "isSelected") val isSelected: Boolean,
    @Json(name = "children") val children: List<CategoryTreeFilter>,
)
