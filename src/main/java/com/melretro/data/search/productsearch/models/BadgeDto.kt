/*
 * Required position string plus a required list of BadgeItem entries, which may be empty.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeDto(
    @Json(name = "position") val position: String,
    @Json(name = "items") val items: List<BadgeItem>,
)
