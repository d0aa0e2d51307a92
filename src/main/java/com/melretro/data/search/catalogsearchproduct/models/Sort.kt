/*
 * Holds one sort option read from JSON: a parameter name and value, a localized name, and whether
 * this option is active.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(
    @Json(name = "parameterName") val parameterName: String,
    @Json(name = "parameterValue") val parameterValue: String,
    @Json(name = "localizedName") val localizedName: String,
    @Json(name = "isActive") val isActive: Boolean,
)
