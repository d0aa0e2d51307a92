/*
 * Describes a notification banner read from JSON by Moshi, mapping keys like ":isValid" onto
 * properties; isValid overrides the Banner member, and only headline and bannerLinkItem may be
 * null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBannerDto(
  @Json(name =":isValid") override val isValid: Boolean,
  @Json(name =":type") val type: String,
  @Json(name = "headline") val headline: String?,
  @Json(name = "text") val text: String,
  @Json(name = "bannerVariant") val bannerVariant: BannerVariant,
  @Json(name = "bannerIcon") val bannerIcon: BannerIconDto,
  @Json(name = "bannerLinkItem") val bannerLinkItem: BannerLinkItemDto?
): Banner
