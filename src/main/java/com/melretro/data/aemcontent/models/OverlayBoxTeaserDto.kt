/*
 * Holds one teaser component read from JSON, with keys mapped to properties through @Json names;
 * the key pretitle maps to preTitle.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nullable properties may be absent or null in the input; all others must be present and non-null.
 */
@JsonClass(generateAdapter = true)
public data class OverlayBoxTeaserDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "pretitle")
    val preTitle: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "overlayPosition")
    val overlayPosition: String,
    @Json(name = "links")
    val links: List<LinkItemDto>?,
    @Json(name = "image")
    val image: ImageDto,
    @Json(name = ":mboxName")
    val mboxName: String?,
    @Json(name = "teaserVariant")
    val teaserVariant: String?
) : AemComponent
