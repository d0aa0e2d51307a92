/*
 * Holds a hero teaser read from JSON. It has five nullable fields whose JSON keys match their
 * property names, so any field may be absent or null without failing the parse.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melretro.data.aemcontent.models.LinkItemDto

/**
 * Moshi looks up TargetContentHeroTeaserDtoJsonAdapter for this class because of this annotation.
 */
@JsonClass(generateAdapter = true)
class TargetContentHeroTeaserDto(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: LinkItemDto?,
    @Json(name = "teaserVariant") val teaserVariant: String?,
)
