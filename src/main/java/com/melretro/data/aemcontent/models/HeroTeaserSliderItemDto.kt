/*
 * Holds one slide of the hero teaser slider as read from JSON; image and textColorMode are
 * required, and the other four fields may be null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroTeaserSliderItemDto(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "image") val image: ImageDto,
    @Json(name = "link") val link: LinkItemDto?,
    @Json(name = "textColorMode") val textColorMode: String,
    @Json(name = "teaserVariant") val teaserVariant: String?,
)
