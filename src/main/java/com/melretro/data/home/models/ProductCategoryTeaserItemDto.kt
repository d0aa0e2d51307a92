/*
 * Models one category entry of a teaser, with a nullable categoryKey read from the JSON key
 * categoryId and a required nested ImageDto.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProductCategoryTeaserItemDto(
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
