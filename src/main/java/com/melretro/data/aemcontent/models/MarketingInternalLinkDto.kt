/*
 * Holds one internal link read from JSON; localPath may be missing or null, and the other four
 * keys are required strings.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingInternalLinkDto(
  @Json(name = ":reference-type")
  val referenceType: String,
  @Json(name = "localPath")
  val localPath: String?,
  @Json(name = "path")
  val path: String,
  @Json(name = "type")
  val type: String,
  @Json(name = "url")
  val url: String,
)
