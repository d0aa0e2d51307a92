/*
 * Holds three required strings read from the JSON members ":reference-type", "type" and "url".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingExternalLinkDto(
    @Json(name = ":reference-type")
    val referenceType: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String
)
