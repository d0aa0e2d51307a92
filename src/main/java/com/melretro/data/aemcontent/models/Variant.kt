/*
 * Maps four required JSON keys of the same names onto a Variant; VariantJsonAdapter reads and
 * writes it.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
  @Json(name = "ratio") val ratio: Double,
  @Json(name = "maxHeight") val maxHeight: Int,
  @Json(name = "maxWidth") val maxWidth: Int,
  @Json(name = "uriTemplate") val uriTemplate: UriTemplate
)
