/*
 * Wraps one required MainContent found under the JSON key "content".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "content") val content: MainContent,
)
