/*
 * Holds sort settings from JSON. The @Json names differ from the property names, so
 * "sortParamNames" fills sortParameterNames, and the map holds string keys and string values.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortDto(
    @Json(name = "sortParamNames") val sortParameterNames: List<String>,
    @Json(name = "sortParamLocalizedNames") val sortParameterLocalizedNames: Map<String, String>,
    @Json(name = "currentSortParam") val currentSortParameter: String,
    @Json(name = "currentSortOrder") val currentSortOrder: String,
)
