/*
 * Search suggestion payload made of completion strings and suggestion categories; both are
 * nullable, so either key may be absent.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "completions") val completions: List<String>?,
    @Json(name = "categories") val categories: List<SuggestionCategoriesDataDto>?
)
