/*
 * Holds three required strings, with referenceType read from the ":reference-type" JSON key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingMobileAppNativeViewDto(
  @Json(name = ":reference-type")
  val referenceType: String,
  @Json(name = "mobileAppNativeViewKey")
  val mobileAppNativeViewKey: String,
  @Json(name = "type")
  val type: String,
)
