/*
 * Wraps a single required Homepage value read from the "homepage" field.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileApp(
    @Json(name = "homepage")
    val homepage: Homepage
)
