/*
 * Wraps a single required Root, read from the JSON key root.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RootItem(
    @Json(name = "root") val root: Root
)
