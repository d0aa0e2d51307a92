/*
 * Groups a required, possibly empty list of Image entries.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSet(
    @Json(name = "images")
    val images: List<Image>
)
