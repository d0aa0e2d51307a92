/*
 * Carries an optional CategoriesTeaserImageDto found under the JSON key
 * navigationProductCategoriesTeaserImage.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageStructureDto(
    @Json(name = "navigationProductCategoriesTeaserImage") val categoriesTeaserImage: CategoriesTeaserImageDto?
)
