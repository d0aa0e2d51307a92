/*
 * Holds one banner icon read from JSON by Moshi; each key maps through its @Json name, and only
 * altText may be null.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerIconDto(
    @Json(name = ":reference-type")
    val referenceType: String,
    @Json(name = "altText")
    val altText: String?,
    @Json(name = "path")
    val path: String,
    @Json(name = "url")
    val url: String
)
