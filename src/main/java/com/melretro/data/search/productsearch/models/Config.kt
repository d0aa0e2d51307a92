/*
 * Holds a facet's configuration; all four properties are required, and generateAdapter makes Moshi
 * use ConfigJsonAdapter from this package.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "componentName")
    val componentName: String,
    @Json(name = "isMultiValue")
    val isMultiValue: Boolean,
    @Json(name = "parameterName")
    val parameterName: String,
    @Json(name = "type")
    val type: String
)
