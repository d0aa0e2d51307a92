/*
 * Sales unit with integer id, conversion and precision, display and default flags, and a
 * measurement unit code. All are nullable, so any key may be missing.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesUnitDto(
    @Json(name = "id") val id: Int?,
    @Json(name = "conversion") val conversion: Int?,
    @Json(name = "precision") val precision: Int?,
    @Json(name = "isDisplayed") val isDisplayed: Boolean?,
    @Json(name = "isDefault") val isDefault: Boolean?,
    @Json(name = "productMeasurementUnitCode") val productMeasurementUnitCode: String?,
)
