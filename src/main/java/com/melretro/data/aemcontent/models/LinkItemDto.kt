/*
 * Pairs a Link with its display title; both JSON keys are required.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkItemDto(
    @Json(name = "link") val link: Link,
    @Json(name = "linkTitle") val linkTitle: String,
)
