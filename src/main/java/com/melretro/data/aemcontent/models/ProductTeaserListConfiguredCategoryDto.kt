/*
 * An AemComponent that names one category by key; the JSON "categoryId" maps to categoryKey, and
 * all four properties are required and non-null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTeaserListConfiguredCategoryDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "categoryId")
    val categoryKey: String
) : AemComponent
