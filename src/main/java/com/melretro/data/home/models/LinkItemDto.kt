/*
 * Pairs a Link with its linkTitle string, both required.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkItemDto(
    @Json(name = "link")
    val link: Link,
    @Json(name = "linkTitle")
    val linkTitle: String
)
