/*
 * Holds one image entry; externalUrlLarge and assetType are required, while the two size fields
 * and sortOrder may be null or absent.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
  @Json(name = "externalUrlLarge") val externalUrlLarge: String,
  @Json(name = "maxWidth") val maxWidth: Int?,
  @Json(name = "maxHeight") val maxHeight: Int?,
  @Json(name = "assetType") val assetType: String,
  @Json(name = "sortOrder") val sortOrder: String?
)
