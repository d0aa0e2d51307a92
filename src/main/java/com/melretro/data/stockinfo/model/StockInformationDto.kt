/*
 * Pairs a Meta value with a list of stock records, and a missing "data" key gives null, not an
 * empty list.
 */
package com.melretro.data.stockinfo.model

import com.melretro.data.pagination.Meta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class StockInformationDto(
    @Json(name = "meta") val meta: Meta?,
    @Json(name = "data") val data: List<StockDataDto>?,
)
