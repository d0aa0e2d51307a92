package com.melretro.data.moremenu.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * More Menu response
 */
@JsonClass(generateAdapter = true)
data class MoreMenuDataDto(
    @param:Json(name = "moremenu")
    val moreMenuDto: MoreMenuDto
)
