/*
 * Holds NotificationBannerDto entries keyed by name under ":items", plus a required string list
 * under ":itemsOrder".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperienceFragmentRootDto(
    @Json(name = ":items")
    val items: Map<String, NotificationBannerDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>
)
