/*
 * Wraps a single required Item, read from the JSON key :items.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Root(
    @Json(name = ":items") val items: Item
)
