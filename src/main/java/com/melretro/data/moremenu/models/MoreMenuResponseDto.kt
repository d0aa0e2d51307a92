package com.melretro.data.moremenu.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO (Data Transfer Object) for More Menu
 *
 * Representation of the incoming JSON response
 */
@JsonClass(generateAdapter = true)
data class MoreMenuResponseDto(@Json(name = "data") val moreMenuDataDto: MoreMenuDataDto)
