/*
 * Holds the optional small square image variant read from the "1-1-small" key.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImageVariantsDto(
  @Json(name = "1-1-small")
  val small: CategoryImageVariantDto?
)
