/*
 * Holds the required list of language entries read from the languages key.
 */
package com.melretro.data.content.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCountryDataDto(
    @Json(name = "languages") val languages: List<ContentLanguageResponseDto>,
)
