package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


/**
 * Hero teaser component, mirroring the structure of the AEM content JSON.
 */
@JsonClass(generateAdapter = true)
data class HeroTeaserDto(
    @Json(name = ":isValid") val isValid: Boolean,
    @Json(name = ":mboxName") val mboxName: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "clickableTile") val clickableTitle: Boolean,
    @Json(name = "textColorMode") val textColorMode: String,
    @Json(name = ":type") val type: String,
    @Json(name = "image") val image: ImageDto,
    @Json(name = "link") val link: LinkItemDto?,
    @Json(name = "teaserVariant") val teaserVariant: String?,
) : AemComponent
