/*
 * Wraps a thumbnail's variants, whose JSON key must be present and non-null.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImageThumbnailDto(
    @Json(name = "variants") val variants: CategoryImageVariantsDto,
)
