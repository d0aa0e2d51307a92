/*
 * Holds the teaser image's variants object, read from the required JSON key "variants".
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesTeaserImageDto(
    @Json(name = "variants") val variants: CategoriesTeaserImageVariantsDto
)
