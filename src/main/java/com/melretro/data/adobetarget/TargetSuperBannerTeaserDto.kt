/*
 * Super-banner teaser from JSON. The background colour, text colour and link must be present and
 * non-null, while title, description and imageUrl may be missing or null.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melretro.data.aemcontent.models.LinkItemDto

/**
 * Being a data class gives equals, hashCode and copy over all six fields.
 */
@JsonClass(generateAdapter = true)
data class TargetSuperBannerTeaserDto(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "backgroundColorValue") val backgroundColorValue: String,
    @Json(name = "textColorValue") val textColorValue: String,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: LinkItemDto,
)
