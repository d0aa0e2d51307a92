/*
 * Models one filter group read from JSON. The keys values, activeValue and config map to filters,
 * activeFilters and configuration, and only activeFilters may be null.
 */
package com.melretro.data.search.productsearch.models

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
