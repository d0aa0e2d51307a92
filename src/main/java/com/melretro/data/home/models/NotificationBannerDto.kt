/*
 * A notification banner entry that, as a BannerItem, can sit among MainContent's items. Only
 * headline and bannerLinkItem are nullable; every other field is declared non-null.
 */
package com.melretro.data.home.models

import com.melretro.data.aemcontent.models.BannerVariant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBannerDto(
  @Json(name = ":isValid")
  val isValid: Boolean,
  @Json(name = ":type")
  val type: String,
  @Json(name = "headline")
  val headline: String?,
  @Json(name = "text")
  val text: String,
  @Json(name = "bannerVariant")
  val bannerVariant: BannerVariant,
  @Json(name = "bannerIcon")
  val bannerIcon: BannerIconDto,
  @Json(name = "bannerLinkItem")
  val bannerLinkItem: BannerLinkItemDto?
) : BannerItem
