/*
 * Describes an icon by its required url and path strings and an optional altText.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IconPathDto(
    @param:Json(name = "url")
    val url: String,
    @param:Json(name = "path")
    val path: String,
    @param:Json(name = "altText")
    val altText: String?
)
