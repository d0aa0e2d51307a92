/*
 * Holds the required list of ImageSet groups, and each group is itself a list of images.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncludedImageAttributes(
    @Json(name = "imageSets")
    val imageSets: List<ImageSet>
)
