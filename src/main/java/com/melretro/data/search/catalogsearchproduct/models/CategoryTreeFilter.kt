/*
 * One node of a category filter tree, nested through children. Children is a required non-null
 * list, so a leaf needs an empty JSON array.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryTreeFilter(
    @Json(name = "name")
    val name: String,
    @Json(name = "docCount")
    val docCount: Int,
    @Json(name = "categoryKey")
    val categoryKey: String,
    @Json(name = "isSelected")
    val isSelected: Boolean,
    @Json(name = "children")
    val children: List<CategoryTreeFilter>,
)
