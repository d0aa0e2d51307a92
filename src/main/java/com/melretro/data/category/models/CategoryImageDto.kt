/*
 * Pairs a key read from the JSON "categoryId" field with a thumbnail; both may be null.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryImageDto(
    @Json(name = "categoryId") val categoryKey: String?,
    @Json(name = "thumbnailImage") val thumbnail: CategoryImageThumbnailDto?,
)
