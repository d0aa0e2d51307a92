/*
 * Holds an image's alt text, original renditions, reference type and named variants, mapped from
 * JSON keys including the colon-prefixed ":reference-type".
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDto(
    @Json(name = "altText")
    val altText: String,
    @Json(name = "originals")
    val originals: List<Original>,
    @Json(name = ":reference-type")
    val referenceType: String,
    @Json(name = "variants")
    val variants: Map<String, Variant>
)
