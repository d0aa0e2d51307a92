/*
 * Wraps the list of category images found under the "ProductCategories" key.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImagesDataDto(
  @Json(name = "ProductCategories")
  val categories: List<CategoryImageDto>
)
