/*
 * Pairs a URL with a language value; both are required strings when decoded.
 */
package com.melretro.data.content.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentLanguageResponseDto(
    @Json(name = "url") val url: String,
    @Json(name = "language") val language: String,
)
