/*
 * Top-level holder for the "content" array, with one ContentItems per element.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "content")
    val content: List<ContentItems>
)
