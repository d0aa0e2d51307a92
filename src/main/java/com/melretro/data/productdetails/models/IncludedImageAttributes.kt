/*
 * Holds the list of ImageSet entries under the required "imageSets" key.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncludedImageAttributes(
  @Json(name = "imageSets") val imageSets: List<ImageSet>
)
