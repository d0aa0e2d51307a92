/*
 * Holds a fragment's validity flag, type, a string-keyed map of ExperienceFragmentRootDto and an
 * ordered string list, each bound to a colon-prefixed JSON key.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
