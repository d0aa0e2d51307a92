/*
 * Suggestion category entry whose name and categoryKey must both be present and non-null.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionCategoriesDataDto(
    @Json(name = "name") val name: String,
    @Json(name = "categoryKey") val categoryKey: String,
)
