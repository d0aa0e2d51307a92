/*
 * Holds a map of string keys to AemComponent values and a string list, read from the JSON keys
 * ":items" and ":itemsOrder".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainContent(
    @Json(name = ":items")
    val items: Map<String, AemComponent>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>
)
