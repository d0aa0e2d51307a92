/*
 * Top-level response body whose required "data" key holds the category images.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImagesResponseDto(
  @Json(name = "data")
  val data: CategoryImagesDataDto
)
