/*
 * Models a teaser list bound to a single category, whose required categoryKey is read from the
 * JSON key categoryId.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ProductTeaserListConfiguredCategoryDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "categoryId")
    val categoryKey: String
) : BannerItem
