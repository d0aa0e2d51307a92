package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for thumbnail image metadata.
 */
@JsonClass(generateAdapter = true)
public data class MarketingThumbnailImageDto(
  @Json(name = ":reference-type") public val referenceType: String,
  @Json(name = "altText") public val altText: String,
  @Json(name = "originals") public val originals: List<MarketingImageOriginalDto>,
)
