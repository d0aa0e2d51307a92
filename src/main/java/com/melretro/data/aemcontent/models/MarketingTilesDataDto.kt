package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO containing marketing tiles data.
 */
@JsonClass(generateAdapter = true)
public data class MarketingTilesDataDto(
  @Json(name = "MarketingTiles") public val marketingTiles: List<MarketingTileDto>,
)
