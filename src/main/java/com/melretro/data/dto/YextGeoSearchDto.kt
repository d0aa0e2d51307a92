/*
 * Top-level geo search result: a required meta plus a response that falls back to an empty
 * YextResponseDto when absent.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextGeoSearchDto(
    @Json(name = "meta")
    val meta: YextMetaDto,
    @Json(name = "response")
    val response: YextResponseDto = YextResponseDto()
)
