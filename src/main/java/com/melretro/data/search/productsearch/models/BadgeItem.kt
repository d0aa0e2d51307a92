/*
 * Badge entry with four optional strings that may be null or absent, plus a mimeType that must be
 * present and non-null.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeItem(
    @Json(name = "displayText") val displayText: String?,
    @Json(name = "color") val color: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "alt") val alt: String?,
    @Json(name = "mimeType") val mimeType: String,
)
