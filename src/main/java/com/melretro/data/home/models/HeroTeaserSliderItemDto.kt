/*
 * Holds one hero teaser slider entry. image and textColorMode must be present and non-null, while
 * title, description and link may be null or absent.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroTeaserSliderItemDto(
        @Json(name = "title") val title: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "image") val image: ImageDto,
        @Json(name = "link") val link: LinkItemDto?,
        @Json(name = "textColorMode") val textColorMode: String
) {}
