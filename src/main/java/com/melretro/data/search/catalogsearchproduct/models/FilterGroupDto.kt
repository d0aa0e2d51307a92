/*
 * Holds one filter group of a catalog search response: its names, the available values with
 * counts, the optional selected values and a configuration object.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterGroupDto(
	@Json(name = "name")
	val name: String,

	@Json(name = "localizedName")
	val localizedName: String,

	@Json(name = "values")
	val filters: List<FilterDto>,

	@Json(name = "activeValue")
	val activeFilters: List<String>?,

	@Json(name = "config")
	val configuration: FilterConfigDto
)
