/*
 * Holds a plain content teaser from JSON with four nullable fields, so a payload with some or all
 * keys missing still parses.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melretro.data.aemcontent.models.LinkItemDto

@JsonClass(generateAdapter = true)
class TargetContentTeaserDto(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: LinkItemDto?,
)
