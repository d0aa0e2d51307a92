/*
 * Models an image component in which ":isValid", ":type" and "image" are required and the other
 * three keys may be absent or null; it implements AemComponent.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentImageDto(
    @Json(name = ":isValid") val isValid: Boolean,
    @Json(name = ":mboxName") val mboxName: String?,
    @Json(name = ":type") val type: String,
    @Json(name = "image") val image: ImageDto,
    @Json(name = "link") val link: Link?,
    @Json(name = "imageVariant") val imageVariant: String?
) : AemComponent
