/*
 * Holds a map of banner items by string key, plus a list of string keys.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainContent(
    @Json(name = ":items")
    val items: Map<String, BannerItem>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>
)
