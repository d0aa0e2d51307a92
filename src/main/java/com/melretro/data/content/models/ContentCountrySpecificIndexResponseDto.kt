/*
 * Top-level response that wraps its required country data under the data key.
 */
package com.melretro.data.content.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCountrySpecificIndexResponseDto(
    @Json(name = "data") val data: ContentCountryDataDto,
)
