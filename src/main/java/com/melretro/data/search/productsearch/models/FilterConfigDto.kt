/*
 * Pairs a filter parameter name with its multi-value flag; both JSON keys are required.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterConfigDto(
    @Json(name = "parameterName")
    val parameterName: String,
    @Json(name = "isMultiValued")
    val isMultiValued: Boolean
)
