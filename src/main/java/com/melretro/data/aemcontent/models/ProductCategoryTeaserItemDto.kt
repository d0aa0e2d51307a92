/*
 * Holds one entry of ProductCategoryTeaserDto's items map; categoryKey comes from the "categoryId"
 * key and may be null, while the other four are required.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategoryTeaserItemDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "categoryId")
    val categoryKey: String?,
    @Json(name = "image")
    val image: ImageDto
)
