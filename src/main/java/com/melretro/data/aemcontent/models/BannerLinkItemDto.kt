/*
 * Models a banner link; ":isValid" and ":type" are optional, while "buttonType" and "link" are
 * required.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerLinkItemDto(
    @Json(name = ":isValid") val isValid: Boolean?,
    @Json(name = ":type") val type: String?,
    @Json(name = "buttonType") val buttonType: String,
    @Json(name = "link") val link: Link
)
