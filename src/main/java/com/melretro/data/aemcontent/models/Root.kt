/*
 * Top-level holder whose single property reads the JSON ":items" key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Root(
    @Json(name = ":items")
    val items: Item
)
