/*
 * Models one filter entry. Its children are entries of the same type, so entries can nest into a
 * tree, and isSelected and children may be null.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterValue(
    @Json(name = "key")
    val key: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "docCount")
    val docCount: Int,
    @Json(name = "isSelected")
    val isSelected: Boolean?,
    @Json(name = "children")
    val children: List<FilterValue>?
)
