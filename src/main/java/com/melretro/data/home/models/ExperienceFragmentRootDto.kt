/*
 * Holds one root's string-keyed map of NotificationBannerDto and an ordered string list, bound to
 * colon-prefixed JSON keys.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperienceFragmentRootDto(
    @Json(name = ":items")
    val items: Map<String, NotificationBannerDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>,
)
