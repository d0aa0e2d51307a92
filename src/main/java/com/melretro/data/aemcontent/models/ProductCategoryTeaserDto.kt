/*
 * Holds a product category teaser read from JSON keys named by @Json. Its item list and
 * String-keyed item map are declared non-null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductCategoryTeaserDto(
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
) : AemComponent
