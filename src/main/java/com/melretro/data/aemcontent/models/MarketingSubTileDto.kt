/*
 * Holds one sub-tile read from JSON, including nested link and thumbnail objects; positionID is
 * the only non-nullable field, so every other field may be missing.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingSubTileDto(
  @Json(name = "altText")
  val altText: String?,
  @Json(name = "description")
  val description: String?,
  @Json(name = "linkTypes")
  val linkTypes: MarketingLinkTypesDto?,
  @Json(name = "positionID")
  val positionID: Int,
  @Json(name = "thumbnailImage")
  val thumbnailImage: MarketingThumbnailImageDto?,
  @Json(name = "title")
  val title: String?,
)
