/*
 * An allergen entry: label may be absent or null, while value is required.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Allergens(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val `value`: String
)
