/*
 * Pairs the categories link and the page structure, read from the "ProductCategories:link" and
 * "PageStructure" JSON keys.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesDataDto(
    @Json(name = "ProductCategories:link") val categoriesLink: CategoriesUrlDto,
    @Json(name = "PageStructure") val pageStructure: PageStructureDto
)
