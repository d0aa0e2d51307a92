/*
 * Holds sort data read from JSON: the sort parameter names, a string map of their localized names,
 * and the current parameter and order, all required and non-null.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SortDto(
    @Json(name = "sortParamNames")
    public val sortParameterNames: List<String>,
    @Json(name = "sortParamLocalizedNames")
    public val sortParameterLocalizedNames: Map<String, String>,
    @Json(name = "currentSortParam")
    public val currentSortParameter: String,
    @Json(name = "currentSortOrder")
    public val currentSortOrder: String
)
