/*
 * Holds one banner link read from JSON: the validity flag and type may be null or absent, but
 * buttonType and link may not.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerLinkItemDto(
    @Json(name = ":isValid")
    val isValid: Boolean?,
    @Json(name = ":type")
    val type: String?,
    @Json(name = "buttonType")
    val buttonType: String,
    @Json(name = "link")
    val link: Link
)
