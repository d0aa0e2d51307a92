/*
 * Facet display configuration read from JSON with all four keys required and non-null, via
 * ConfigJsonAdapter.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config (
    @Json(name = "componentName")
    val componentName: String,
    @Json(name = "isMultiValue")
    val isMultiValue: Boolean,
    @Json(name = "parameterName")
    val parameterName: String,
    @Json(name = "type")
    val type: String
)
