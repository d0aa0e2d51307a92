package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for marketing tiles response.
 */
@JsonClass(generateAdapter = true)
internal data class MarketingTilesResponseDto(
  @Json(name = "data") val data: MarketingTilesDataDto,
)
