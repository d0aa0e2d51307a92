/*
 * Holds a string-keyed map of HeroTeaserSliderItemDto and an ordered string list under the :items
 * and :itemsOrder keys.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroTeaserSliderDto(
    @Json(name = ":items")
    val items: Map<String, HeroTeaserSliderItemDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>,
) : BannerItem
