/*
 * Holds a name and a redirect URL read from JSON; both keys are required and must not be null.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchKeywordRedirectResultDto(
    @Json(name = "name") val name: String,
    @Json(name = "redirectUrl") val redirectUrl: String,
)
