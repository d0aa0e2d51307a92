/*
 * Holds a banner title whose JSON "title" value may be absent or null.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleDto(
    @Json(name = "title")
    val title: String?
):BannerItem
