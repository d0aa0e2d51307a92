/*
 * Holds integer height and width, a path string, a float ratio and a nested
 * MarketingImageUriTemplateDto under matching JSON names, all required and non-null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingImageOriginalDto(
    @Json(name = "height")
    val height: Int,
    @Json(name = "path")
    val path: String,
    @Json(name = "ratio")
    val ratio: Float,
    @Json(name = "uriTemplate")
    val uriTemplate: MarketingImageUriTemplateDto,
    @Json(name = "width")
    val width: Int
)
