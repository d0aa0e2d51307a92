/*
 * Wraps the required "attributes" JSON object, which carries the category list.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesResponseDetailDto(
    @Json(name = "attributes") val attributes: CategoriesResponseAttributesDto
)
