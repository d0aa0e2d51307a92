/*
 * Holds three strings from JSON. cropCenter may be absent or null, while scaleHeight and
 * scaleWidth are required.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UriTemplate(
    @Json(name = "cropCenter")
    val cropCenter: String?,
    @Json(name = "scaleHeight")
    val scaleHeight: String,
    @Json(name = "scaleWidth")
    val scaleWidth: String
)
