/*
 * Groups three kinds of link, each nullable; nothing in this type requires any of them to be set
 * or limits how many are.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingLinkTypesDto(
  @Json(name = "externalLink")
  val externalLink: MarketingExternalLinkDto?,
  @Json(name = "internalLink")
  val internalLink: MarketingInternalLinkDto?,
  @Json(name = "mobileAppNativeView")
  val mobileAppNativeView: MarketingMobileAppNativeViewDto?,
)
