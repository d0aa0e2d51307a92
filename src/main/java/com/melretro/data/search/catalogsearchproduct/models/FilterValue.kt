/*
 * Describes one selectable filter value with its count, an optional selection flag and optional
 * children of the same type, forming a tree.
 */
package com.melretro.data.search.catalogsearchproduct.models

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
