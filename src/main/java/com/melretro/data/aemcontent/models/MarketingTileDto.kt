package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO containing marketing tile data.
 */
@JsonClass(generateAdapter = true)
public data class MarketingTileDto(
  @Json(name = "categoryId") public val categoryId: String,
  @Json(name = "subTiles") public val subTiles: List<MarketingSubTileDto>?,
)
