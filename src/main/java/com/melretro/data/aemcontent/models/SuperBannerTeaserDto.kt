package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Colors, image and link are required; title, description, ":mboxName" and teaserVariant may be
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class SuperBannerTeaserDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "backgroundColorValue")
    val backgroundColorValue: String,
    @Json(name = "textColorValue")
    val textColorValue: String,
    @Json(name = "image")
    val image: ImageDto,
    @Json(name = ":mboxName")
    val mboxName: String?,
    @Json(name = "link")
    val link: LinkItemDto,
    @Json(name = "teaserVariant")
    val teaserVariant: String?
) : AemComponent
