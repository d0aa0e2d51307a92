/*
 * Wraps the list of ContentItems found under the JSON key "content".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "content")
    val content: List<ContentItems>
)
