package com.melretro.data.home.models

import np.Json
import np.JsonClass

/**
 * Inner level of an experience fragment: itemsOrder lists keys of items in display order, both
 * required.
 */
@JsonClass(generateAdapter = true)
data class ExperienceFragmentRootDto(
    @Json(name = ":items")
    val items: Map<String, NotificationBannerDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>,
)
