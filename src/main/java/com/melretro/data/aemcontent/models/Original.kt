/*
 * Holds an image's original size, path, ratio and URI template; each @Json name equals its
 * property name.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Original(
    @Json(name = "height")
    val height: Int,
    @Json(name = "width")
    val width: Int,
    @Json(name = "path")
    val path: String,
    @Json(name = "ratio")
    val ratio: Double,
    @Json(name = "uriTemplate")
    val uriTemplate: UriTemplate,
)
