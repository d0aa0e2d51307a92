/*
 * Holds one overlay box teaser read from JSON. The @Json names map the colon-prefixed keys and the
 * lowercase "pretitle" key onto properties. The nullable properties preTitle, description, links
 * and mboxName may be absent or null, while all the others are required.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OverlayBoxTeaserDto(
  @Json(name = ":isValid")
  public val isValid: Boolean,
  @Json(name = ":type")
  public val type: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "pretitle")
  public val preTitle: String?,
  @Json(name = "description")
  public val description: String?,
  @Json(name = "overlayPosition")
  public val overlayPosition: String,
  @Json(name = "overlayBackgroundColor")
  public val overlayBackgroundColor: String,
  @Json(name = "links")
  public val links: List<LinkItemDto>?,
  @Json(name = "image")
  public val image: ImageDto,
  @Json(name = ":mboxName")
  public val mboxName: String?,
) : BannerItem
