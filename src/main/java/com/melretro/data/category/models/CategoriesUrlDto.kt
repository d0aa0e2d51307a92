/*
 * Holds a single required link string, mapped to the JSON key href.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesUrlDto(
    @Json(name = "href") val url: String
)
