/*
 * Packaging unit with a required typeName, optional amount settings (default, min, max and
 * interval, all kept as strings) and a flag for whether the amount can vary.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingUnitDto(
    @Json(name = "typeName") val typeName: String,
    @Json(name = "defaultAmount") val defaultAmount: String?,
    @Json(name = "isAmountVariable") val isAmountVariable: Boolean?,
    @Json(name = "amountMin") val amountMin: String?,
    @Json(name = "amountMax") val amountMax: String?,
    @Json(name = "amountInterval") val amountInterval: String?,
)
