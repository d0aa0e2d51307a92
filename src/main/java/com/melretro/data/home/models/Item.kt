/*
 * Wraps one MainContent value read from the JSON key "content".
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "content")
    val content: MainContent
)
