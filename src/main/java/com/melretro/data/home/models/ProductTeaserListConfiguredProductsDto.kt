package com.melretro.data.home.models

import np.Json
import np.JsonClass
import ya.BannerItem

/**
 * productIds and every other property are required and non-null, so a missing or null key fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
internal data class ProductTeaserListConfiguredProductsDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "productIds")
    val productIds: List<String>
) : BannerItem
