/*
 * Holds image data read from JSON: optional alt text, a required list of originals, a reference
 * type and variants keyed by name.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDto(
    @Json(name = "altText") val altText: String?,
    @Json(name = "originals") val originals: List<Original>,
    @Json(name = ":reference-type") val referenceType: String,
    @Json(name = "variants") val variants: Map<String, Variant>,
)
