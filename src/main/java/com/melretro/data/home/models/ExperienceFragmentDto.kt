package com.melretro.data.home.models

import np.Json
import np.JsonClass
import ya.BannerItem

/**
 * Maps a JSON object whose keys carry a leading colon; every property is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class ExperienceFragmentDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = ":items")
    val items: Map<String, ExperienceFragmentRootDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>,
) : BannerItem
