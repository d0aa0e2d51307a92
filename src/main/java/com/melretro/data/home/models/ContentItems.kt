/*
 * Wraps one RootItem found under the JSON key ":items"; the key is required.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentItems(
    @Json(name = ":items")
    val rootItem: RootItem
)
