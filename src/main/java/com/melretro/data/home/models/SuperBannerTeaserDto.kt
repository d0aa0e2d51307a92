/*
 * Holds the super banner teaser fields read from JSON. Title, description and mboxName (key
 * :mboxName) may be null, while both color strings, image and link are required.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperBannerTeaserDto(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "backgroundColorValue") val backgroundColorValue: String,
    @Json(name = "textColorValue") val textColorValue: String,
    @Json(name = "image") val image: ImageDto,
    @Json(name = ":mboxName") val mboxName: String?,
    @Json(name = "link") val link: LinkItemDto
) : BannerItem
