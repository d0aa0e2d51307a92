/*
 * Holds one sales unit's id and measurement unit code, both nullable, as read from JSON.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesUnits(
    @Json(name ="id") val id: String?,
    @Json(name ="productMeasurementUnitCode") val productMeasurementUnitCode: String?
)
