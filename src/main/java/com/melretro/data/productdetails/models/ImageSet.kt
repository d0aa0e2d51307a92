/*
 * Groups the Image entries of one set; the list is required.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSet(
  @Json(name = "images") val images: List<Image>
)
