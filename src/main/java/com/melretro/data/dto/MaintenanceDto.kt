/*
 * Holds the one required isMaintenance flag read from JSON.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaintenanceDto(
    @Json(name = "isMaintenance") val isMaintenance: Boolean
)
