/*
 * Holds three strings read under the JSON names "cropCenter", "scaleHeight" and "scaleWidth". Only
 * cropCenter may be null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingImageUriTemplateDto(
    @Json(name = "cropCenter")
    val cropCenter: String?,
    @Json(name = "scaleHeight")
    val scaleHeight: String,
    @Json(name = "scaleWidth")
    val scaleWidth: String
)
