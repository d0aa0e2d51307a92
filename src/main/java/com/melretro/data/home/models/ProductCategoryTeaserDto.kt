/*
 * Models a category teaser banner item read from JSON, where every key except title starts with a
 * colon and items maps string keys to ProductCategoryTeaserItemDto values.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProductCategoryTeaserDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>,
    @Json(name = ":items")
    val items: Map<String, ProductCategoryTeaserItemDto>
) : BannerItem
