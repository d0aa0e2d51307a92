/*
 * Holds a product image's large external URL, which may be null.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductImageDto(
    @Json(name = "externalUrlLarge") val externalUrlLarge: String?
)
