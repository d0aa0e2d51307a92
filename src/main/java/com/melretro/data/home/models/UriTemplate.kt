/*
 * Holds three required strings read from the JSON keys cropCenter, scaleHeight and scaleWidth;
 * none of them may be missing or null.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UriTemplate(
    @Json(name = "cropCenter")
    val cropCenter: String,
    @Json(name = "scaleHeight")
    val scaleHeight: String,
    @Json(name = "scaleWidth")
    val scaleWidth: String
)
