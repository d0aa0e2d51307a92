package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


/**
 * Hero teaser slider: teasers keyed by name, together with the order of their keys.
 */
@JsonClass(generateAdapter = true)
data class HeroTeaserSliderDto(
    @Json(name = ":items") val items: Map<String, HeroTeaserSliderItemDto>,
    @Json(name = ":itemsOrder") val itemsOrder: List<String>,
) : AemComponent
