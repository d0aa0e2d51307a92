/*
 * Wraps the single required "root" JSON object as a Kotlin value.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RootItem(
    @Json(name = "root")
    val root: Root
)
