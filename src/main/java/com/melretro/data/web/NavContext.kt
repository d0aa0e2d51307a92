/*
 * Holds optional from and to Path values and an optional target string from JSON.
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavContext(
    @Json(name = "from") val from: Path?,
    @Json(name = "to") val to: Path?,
    @Json(name = "target") val target: String?
)
