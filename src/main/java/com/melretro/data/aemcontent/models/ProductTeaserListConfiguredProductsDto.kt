/*
 * An AemComponent that lists products by id; productIds is required but may be empty, while title,
 * grid and showPriceDrop may be null or absent.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTeaserListConfiguredProductsDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "productIds")
    val productIds: List<String>,
    @Json(name = "grid")
    val grid: Grid?,
    @Json(name = "showPriceDrop")
    val showPriceDrop: Boolean?
) : AemComponent
