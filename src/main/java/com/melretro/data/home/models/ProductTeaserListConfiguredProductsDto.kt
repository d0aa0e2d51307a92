/*
 * Models a teaser list of configured products identified by a list of string productIds; unlike
 * the other models here, it is public rather than internal.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTeaserListConfiguredProductsDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "productIds")
    val productIds: List<String>
) : BannerItem
