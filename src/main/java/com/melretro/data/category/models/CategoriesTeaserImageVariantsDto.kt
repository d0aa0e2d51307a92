/*
 * Keeps only the "4-3-medium" image variant, exposed as medium4to3. Other variant keys are
 * ignored.
 */
package com.melretro.data.category.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesTeaserImageVariantsDto(
    @Json(name = "4-3-medium") val medium4to3: TeaserImagePropertyDto
)
