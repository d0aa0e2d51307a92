package com.melretro.data.home.models

import np.Json
import np.JsonClass
import ya.BannerItem

/**
 * Holds slider items keyed by id with itemsOrder giving their sequence; both keys carry a leading
 * colon.
 */
@JsonClass(generateAdapter = true)
data class HeroTeaserSliderDto(
    @Json(name = ":items")
    val items: Map<String, HeroTeaserSliderItemDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>,
) : BannerItem
